/*
 * Turns the sources loaded for a stream into a call to EpisodeAdapter4.showSourceDialog. With
 * several sources it lists their labels in a dialog and passes the picked URL. With a single
 * source it passes the first URL at once. Either way it also passes the episode, the stream list
 * and the stream at index. A load error shows a fixed "Error" toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;

import java.util.ArrayList;
import java.util.List;

public class SourceSelectCallback
    implements CastDialogs.CastSourceListener {
  public final Episode episode;
  /**
   * Raw list whose element at index is cast to EpisodeStream; the whole list is also forwarded to
   * showSourceDialog.
   */
  public final List streams;
  public final int index;
  public final EpisodeAdapter4 adapter;

  public SourceSelectCallback(
      EpisodeAdapter4 adapter, Episode episode, List streams, int index) {
    this.episode = episode;
    this.streams = streams;
    this.index = index;
    this.adapter = adapter;
  }

  @Override
  public void onSourcesLoaded(
      ArrayList sources, boolean multipleSources) {
    if (multipleSources) {
      if (sources != null) {
        // Parallel to sources, so the picked position which maps back to sources.get(which).
        CharSequence[] labels = new CharSequence[sources.size()];

        for (int i = 0; i < sources.size(); ++i) {
          labels[i] =
              ((VideoSource) sources.get(i)).getLabel();
        }

        AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(EpisodeAdapter4.getContext(this.adapter), ThemeRes.dialogTheme);
        builder.setTitle(EpisodeAdapter4.getContext(this.adapter).getString(ResourceIds5.selectQuality));
        builder.setCancelable(true);
        // Picking an item is the only action; the dialog is cancelable and cancelling calls
        // nothing.
        builder.setItems(
            labels,
            (dialog, which) -> {
              EpisodeAdapter4 owner = this.adapter;
              Episode episode = this.episode;
              String url = ((VideoSource) sources.get(which)).getUrl();
              List streams = this.streams;
              // The URL comes from the picked source, but the stream is always the one at index,
              // whatever quality was chosen.
              EpisodeAdapter4.showSourceDialog(owner, episode, url, streams, (EpisodeStream) streams.get(this.index));
            });
        builder.show();
      } else {
        // A null list with several sources stops here with a toast and no dialog.
        Toast.makeText(EpisodeAdapter4.getContext(this.adapter), "NULL",
                Toast.LENGTH_SHORT)
            .show();
      }
    } else {
      EpisodeAdapter4 owner = this.adapter;
      Episode episode = this.episode;
      // Single-source path, so the list must be non-null and non-empty.
      String url = ((VideoSource) sources.get(0)).getUrl();
      List streams = this.streams;
      EpisodeAdapter4.showSourceDialog(owner, episode, url, streams, (EpisodeStream) streams.get(this.index));
    }
  }

  @Override
  public void onError() {
    // The failure detail is not passed in, so the toast text is fixed.
    Toast.makeText(EpisodeAdapter4.getContext(this.adapter), "Error",
            Toast.LENGTH_SHORT)
        .show();
  }
}
