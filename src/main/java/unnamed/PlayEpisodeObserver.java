/*
 * Receives the fully loaded media item and decides how to start the first episode of its first
 * season. It checks that streaming is enabled and that videos exist. It then lets
 * PlayerUnlockKt.handleEpisodeActionFull choose between playing right away through the holder's
 * playEpisode and showing the holder's server dialog.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class PlayEpisodeObserver implements Observer {

    public final MediaAdapter.MediaViewHolder holder;

    public PlayEpisodeObserver(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull Object response) {
        // The response must be a Media; any other type throws ClassCastException.
        handleMedia((Media) response);
    }

    /**
     * Each check reads index 0 of seasons and episodes, so both lists must be non-empty.
     */
    private void handleMedia(Media media) {
        // Stops with a toast unless streaming is enabled (value 1); a missing or empty video list
        // shows the no-stream message.
        if (media.getSeasons().get(0).getEpisodes().get(0).getEnableStream() != 1) {
            Toast.makeText(holder.getAdapter().context, StringIds.streamingDisabled, Toast.LENGTH_SHORT).show();
            return;
        }
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos() == null || media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            ErrorHandler.showNoStreamAvailable(holder.getAdapter().context);
            return;
        }

        Episode episode = media.getSeasons().get(0).getEpisodes().get(0);
        // When the server dialog selection setting is 1, no stream is passed; otherwise the
        // episode's first video is preselected.
        EpisodeStream stream = (holder.getAdapter().appConfig.getSettings().getServerDialogSelection() == 1)
                ? null
                : media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0);

        // Runs on the main thread, because bind subscribes this observer with observeOn main
        // thread.
        PlayerUnlockKt.handleEpisodeActionFull(
                holder.getAdapter().context,
                holder.getAdapter().userSession,
                holder.getAdapter().appConfig,
                holder.getAdapter().streamHelper,
                episode,
                media.getPremium(),
                true,
                stream,
                true,
                () -> {
                    // Plain Runnables: the unlock check calls one of the two.
                    holder.playEpisode(media);
                },
                () -> {
                    holder.showServerDialog(media);
                }
        );
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
