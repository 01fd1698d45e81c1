/*
 * Receives the resolved sources for a supported-host stream tapped while getAllowAdm is 1. It
 * hands the picked or first source's URL to the view holder's showOptionsDialog, so the user still
 * chooses how the link is used.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.R;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

public class ServerLinkPickerCallback implements CastDialogs.CastSourceListener {
    private final DownloadServerAdapter.ServerViewHolder holder;
    private final MediaStream stream;


    public ServerLinkPickerCallback(DownloadServerAdapter.ServerViewHolder holder, MediaStream stream) {
        this.stream = stream;
        this.holder = holder;

    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> videoSources, boolean showPicker) {
        if (showPicker) {
            if (videoSources != null) {
                final CharSequence[] linsk = new CharSequence[videoSources.size()];
                for (int i = 0; i < videoSources.size(); i++) {
                    linsk[i] = ((VideoSource) videoSources.get(i)).getLabel();
                }
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(holder.adapter.context,
                        R.style.ThemeOverlay_App_AlertDialog);
                builder.setTitle(holder.adapter.context.getString(R.string.select_quality));
                builder.setCancelable(true);

                // The chosen URL goes to the options sheet and is also passed to Logger7.log.
                builder.setItems(linsk, (dialog, which) -> {
                    holder.showOptionsDialog(stream, ((VideoSource) videoSources.get(which)).getUrl());
                    Logger7.log(((VideoSource) videoSources.get(which)).getUrl());
                });
                builder.show();
            } else {

                // A null list with the picker requested shows a toast and does nothing else.
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without the picker the first source is taken, which needs a non-null list with at
            // least one entry.
            holder.showOptionsDialog(stream, ((VideoSource) videoSources.get(0)).getUrl());
        }
    }



    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
