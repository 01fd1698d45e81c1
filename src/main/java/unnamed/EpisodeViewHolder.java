/*
 * Gives episode callbacks a narrow way into an episode row. Each static method casts the holder to
 * EpisodeAdapter4.EpisodeViewHolder and forwards to the matching row method, so callbacks depend
 * on this base type rather than on the concrete row. The adapter reference lets callbacks reach
 * the list that owns the row.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.watchhistory.WatchHistory;

/**
 * The row of EpisodeAdapter4 as its callbacks see it (AdCallback, CastSelectCallback,
 * CastSourceCallback, FavoriteCallback, ProgressCallback, ReportCallback, WatchHistoryCallback):
 * the adapter it belongs to, and static entry points into the row's own methods.
 */
public abstract class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final EpisodeAdapter4 adapter;

    protected EpisodeViewHolder(View itemView, EpisodeAdapter4 adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * The cast assumes every instance is the adapter's concrete row; any other subclass passed to
     * the static methods fails with ClassCastException.
     */
    private static EpisodeAdapter4.EpisodeViewHolder row(EpisodeViewHolder holder) {
        return (EpisodeAdapter4.EpisodeViewHolder) holder;
    }

    public static void runOnUi(EpisodeViewHolder holder, Runnable action) {
        row(holder).runOnUi(action);
    }

    public static EpisodeBinding getBinding(EpisodeViewHolder holder) {
        return row(holder).binding;
    }

    public static boolean isResumable(EpisodeViewHolder holder, WatchHistory history) {
        return row(holder).isResumeable(history);
    }

    /**
     * Forwards the four progress views to the row's hideProgress.
     */
    public static void bindProgress(EpisodeViewHolder holder, ProgressBar progressBar, TextView progressText,
            LinearLayout progressPercentage, LinearLayout progressDetails) {
        row(holder).hideProgress(progressBar, progressText, progressPercentage, progressDetails);
    }

    /**
     * Forwards the history entry and episode id to bindWatchProgress.
     */
    public static void bindWatchHistory(EpisodeViewHolder holder, WatchHistory history, Integer episodeId) {
        row(holder).bindWatchProgress(history, episodeId);
    }

    public static void castEpisodeStream(EpisodeViewHolder holder, Episode episode, String link, EpisodeStream stream) {
        row(holder).castToDevice(episode, link, stream);
    }

    /**
     * Forwards to startPlaybackWithCast, passing the list position along with the stream and its
     * link.
     */
    public static void showPlayerChoice(EpisodeViewHolder holder, Episode episode, int position, String link,
            EpisodeStream stream) {
        row(holder).startPlaybackWithCast(episode, position, link, stream);
    }

    public static void playVideo(EpisodeViewHolder holder, Episode episode, int position) {
        row(holder).playEpisode(episode, position);
    }

    public static void updateFavoriteIcon(EpisodeViewHolder holder, Episode episode) {
        row(holder).updateFavoriteIcon(episode);
    }
}
