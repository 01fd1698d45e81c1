/*
 * Receives the sources a stream resolver produced for one movie stream and starts playback on one
 * of them. An empty list or a blank first URL is rejected with the no-stream error. After that,
 * enableSources decides whether the user picks a source from a servers dialog or the first source
 * is used directly. The chosen URL goes to the first matching sink: a connected cast session, then
 * the getVlc setting, then local playback. The original MediaStream and the adapter's api are
 * passed along each time.
 */
package unnamed;

import com.seldetia.R;
import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

public class StreamChooserCallback implements CastDialogs.CastSourceListener {
    public final Media media;
    public final MediaStream stream;
    public final WatchHistoryAdapter adapter;

    public StreamChooserCallback(WatchHistoryAdapter adapter, Media media, MediaStream stream){
        this.media = media;
        this.stream = stream;
        this.adapter = adapter;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> streams, boolean enableSources) {

        // Guard against an empty result or an empty first link
        if(streams == null || streams.isEmpty() || streams.get(0).getUrl()== null || streams.get(0).getUrl().trim().isEmpty()) {
            ErrorHandler.showNoStreamError(adapter.context);
            return;
        }

        if (enableSources) {

            if (!streams.isEmpty()) {

                // Labels are copied position by position, so the index i the dialog reports maps
                // straight back to streams.get(i).
                CharSequence[] sourceNames = new CharSequence[streams.size()];

                for (int i = 0; i < streams.size(); i++) {
                    sourceNames[i] = streams.get(i).getLabel();
                }

                // Build dialog
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(adapter.context, ThemeRes.dialogTheme);
                builder.setTitle(adapter.context.getString(R.string.servers));
                builder.setCancelable(true);
                builder.setItems(sourceNames, (dialogInterface, i) -> {

                    // Handle cast
                    if (adapter.castSession != null && adapter.castSession.isConnected()) {
                        MediaUtils.openInCast(adapter.context, media, streams.get(i).getUrl(), stream, adapter.api);
                    }
                    //Handle VLC
                    else if (adapter.settings.loadSettings().getVlc() == 1) {
                        MediaUtils.openInVlc(adapter.context, media, streams.get(i).getUrl(), stream, adapter.settings, adapter.api);
                    }
                    //Handle exo player
                    else {
                        // The same sink order as the no-dialog branch below: cast, then the getVlc
                        // setting, then local playback.
                        MediaUtils.playLocally(media, streams.get(i).getUrl(), stream, adapter.api, adapter.settings, adapter.context);
                    }

                });

                // Show dialog
                builder.show();

            } else {

                // Invalid response case
                MediaUtils.showErrorToast(adapter.context, "NULL");
            }

        } else {

            // Handle cast
            if (adapter.castSession != null && adapter.castSession.isConnected()) {
                // Without source selection the first source plays; for example, three resolved
                // sources give streams.get(0) with no dialog shown.
                MediaUtils.openInCast(adapter.context, media, streams.get(0).getUrl(), stream, adapter.api);
            }
            //Handle VLC
            else if (adapter.settings.loadSettings().getVlc() == 1) {
                MediaUtils.openInVlc(adapter.context, media, streams.get(0).getUrl(), stream, adapter.settings, adapter.api);
            }
            //Handle exo player
            else {
                MediaUtils.playLocally(media, streams.get(0).getUrl(), stream, adapter.api, adapter.settings, adapter.context);
            }
        }
    }

    @Override
    public void onError() {
        // A resolver failure gives only a generic error toast; no playback is attempted.
        MediaUtils.showErrorToast(adapter.context, "Error");
    }
}
