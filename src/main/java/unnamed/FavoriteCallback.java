/*
 * Applies the outcome of a favorite toggle to one episode row on the UI thread. A true result adds
 * the episode id to the adapter's pending ids, shows the favorite icon and toasts a confirmation.
 * A false result removes the id, hides the icon and toasts the removal. Both outcomes then call
 * updateFavoriteIcon. Errors show the given message as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.seldetia.data.model.episode.Episode;

public class FavoriteCallback
    implements ApiService.WatchedStateCallback {
  /**
   * Kept as Integer, so on a List the call at remove picks remove(Object) and drops the id by
   * value rather than by index.
   */
  public final Integer episodeId;
  public final Episode episode;
  public final EpisodeViewHolder holder;

  public FavoriteCallback(EpisodeViewHolder holder, Integer episodeId, Episode episode) {
    this.episodeId = episodeId;
    this.episode = episode;
    this.holder = holder;
  }

  @Override
  public void onChanged(boolean favorite) {
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          if (favorite) {
            EpisodeAdapter4.getPendingIds(this.holder.adapter).add(this.episodeId);
            EpisodeViewHolder.getBinding(this.holder).favoriteIcon.setVisibility(View.VISIBLE);
            Toast.makeText(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ResourceIds5.addedToFavorites,
                    Toast.LENGTH_SHORT)
                .show();
          } else {
            EpisodeAdapter4.getPendingIds(this.holder.adapter).remove(this.episodeId);
            EpisodeViewHolder.getBinding(this.holder).favoriteIcon.setVisibility(View.GONE);
            Toast.makeText(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ResourceIds5.removedFromFavorites,
                    Toast.LENGTH_SHORT)
                .show();
          }

          // Runs after either branch, so it sees the pending ids as just changed.
          EpisodeViewHolder.updateFavoriteIcon(this.holder, this.episode);
        });
  }

  @Override
  public void onError(String message) {
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          // The message is shown as given, with no fallback text.
          Toast.makeText(EpisodeAdapter4.getContext(this.holder.adapter), message,
                  Toast.LENGTH_SHORT)
              .show();
        });
  }
}
