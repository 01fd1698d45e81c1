/*
 * Turns the sources loaded for a stream into a download via EpisodeAdapter4.queueDownload. With
 * several sources it shows a quality dialog and queues the picked URL. With a single source it
 * queues the first URL at once. Either path sends the stream at index from the stored list, and
 * errors show a fixed toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;

import java.util.ArrayList;
import java.util.List;

public class StreamSelectCallback
    implements CastDialogs.CastSourceListener {
  public final Episode episode;
  /**
   * Only the element at index is used here, cast to EpisodeStream.
   */
  public final List streams;
  public final int index;
  public final EpisodeAdapter4 adapter;

  public StreamSelectCallback(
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
        // Labels parallel sources, so position which in the dialog selects sources.get(which).
        CharSequence[] labels = new CharSequence[sources.size()];

        for (int i = 0; i < sources.size(); ++i) {
          labels[i] =
              ((VideoSource) sources.get(i)).getLabel();
        }

        AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(EpisodeAdapter4.getContext(this.adapter), ThemeRes.dialogTheme);
        builder.setTitle(EpisodeAdapter4.getContext(this.adapter).getString(ResourceIds5.selectQuality));
        builder.setCancelable(true);
        builder.setItems(
            labels,
            (dialog, which) -> {
              // Fires once per pick; the dialog closes on selection, so one download is queued for
              // each dialog.
              EpisodeAdapter4.queueDownload(
                  this.adapter,
                  this.episode,
                  ((VideoSource) sources.get(which))
                      .getUrl(),
                  (EpisodeStream) this.streams.get(this.index));
            });
        builder.show();
      } else {
        // Several sources but a null list: a toast, and nothing is queued.
        Toast.makeText(EpisodeAdapter4.getContext(this.adapter), "NULL",
                Toast.LENGTH_SHORT)
            .show();
      }
    } else {
      // Expects at least one source; an empty list throws IndexOutOfBoundsException.
      EpisodeAdapter4.queueDownload(
          this.adapter,
          this.episode,
          ((VideoSource) sources.get(0))
              .getUrl(),
          (EpisodeStream) this.streams.get(this.index));
    }
  }

  @Override
  public void onError() {
    // Fixed text, since onError receives no detail.
    Toast.makeText(EpisodeAdapter4.getContext(this.adapter), "Error",
            Toast.LENGTH_SHORT)
        .show();
  }
}
