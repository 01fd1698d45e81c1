/*
 * Starts playback of an episode from its first listed video. An episode without videos only gets a
 * short toast. When the settings enable VLC, the stream link goes to MediaUtils.openInVlc;
 * otherwise an explicit intent carries a media model to the in-app player activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.seldetia.R;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;

/** Plays an episode's first video: in the app's player, or in an external one when the settings ask for VLC. */
public final class EpisodeLauncher {
    private EpisodeLauncher() {
    }

    public static void launch(Context context, Episode episode, SettingsStore settings, AdManager adManager,
            UserSessionStore userSession, ApiService dataRepository, View castButton, boolean cast,
            RewardedAdsManager rewardedAds, Activity activity) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            Toast.makeText(context, R.string.details_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first stream is used; the rest of the list is never consulted here.
        EpisodeStream stream = episode.getVideos().get(0);
        // Settings that are not yet loaded count as VLC off, so playback falls through to the
        // in-app player.
        if (settings.getSettings() != null && settings.getSettings().getVlc() == 1) {
            MediaUtils.openInVlc(context, stream.getLink(), episode, settings);
            return;
        }
        Intent intent = new Intent();
        // The player is addressed by a class-name string, so renaming or moving that activity
        // breaks this launch without a compile error.
        intent.setClassName(context, "com.seldetia.ui.player.activities.EasyPlexMainPlayer");
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(String.valueOf(episode.getId()), null,
                stream.getServer(), "anime", episode.getName(), stream.getLink(), episode.getStillPath(), null, episode.getId(),
                episode.getSeasonNumber(), String.valueOf(episode.getTmdbId()), null, episode.getName(), null, 0,
                String.valueOf(episode.getTmdbId()), null, stream.getHls(), null, null, null, episode.getHasrecap(),
                episode.getSkiprecapStartIn(), null, null, 0f, stream.getDrmuuid(), stream.getDrmlicenceuri(), stream.getDrm()));
        context.startActivity(intent);
    }
}
