/*
 * Turns a movie, an episode or a live stream into Cast MediaInfo and plays it on the current Cast
 * session. Each of the three build methods fills a MediaMetadata of its own media type and adds at
 * most one image through addImage. Each then hands the metadata to build, which picks the stream
 * type and content type. loadMedia sends the result with autoplay on. The class keeps no state
 * beyond its one shared instance, so building needs no session, but loading needs a connected one
 * at the moment it is called.
 */
package com.seldetia.ui.player.cast;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.stream.MediaStream;


/**
 * Sends a movie, an episode or a live stream to the connected Cast device: builds the MediaInfo
 * (title, poster, stream type) and loads it on the current session's remote client. The repository
 * argument the callers pass is not needed for that.
 */
public final class CastHelper {
    /**
     * Created eagerly when the class loads; the private constructor leaves this as the only
     * instance.
     */
    private static final CastHelper INSTANCE = new CastHelper();

    private CastHelper() {
    }

    public static CastHelper getInstance() {
        return INSTANCE;
    }

    public MediaInfo buildMovieInfo(Media movie, String url, MediaStream stream, Object repository) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (movie != null) {
            // A null title falls back to the name through String.valueOf, so a null name is stored
            // as the text "null" rather than leaving the key out.
            metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle() != null ? movie.getTitle() : String.valueOf(movie.getName()));
            addImage(metadata, movie.getPosterPath());
        }
        // HLS only when the stream reports exactly 1; a null stream or any other value gives MP4.
        boolean hls = stream != null && stream.getHls() == 1;
        return build(url, metadata, hls, false);
    }

    public MediaInfo buildEpisodeInfo(Episode episode, String seriesName, String seasonNumber, String url, EpisodeStream stream, Object repository) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        // Series title and episode title are set independently, so either may be missing from the
        // metadata.
        if (seriesName != null) metadata.putString(MediaMetadata.KEY_SERIES_TITLE, seriesName);
        if (episode != null) {
            if (episode.getName() != null) metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            addImage(metadata, episode.getStillPath());
        }
        boolean hls = stream != null && stream.getHls() == 1;
        return build(url, metadata, hls, false);
    }

    public MediaInfo buildStreamInfo(Media movie, String url, String title, String poster, boolean hls) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // Title precedence is explicit title, then movie name, then none; for example a null title
        // with a movie named "X" gives "X".
        String name = title != null ? title : movie != null ? movie.getName() : null;
        if (name != null) metadata.putString(MediaMetadata.KEY_TITLE, name);
        addImage(metadata, poster != null ? poster : movie != null ? movie.getPosterPath() : null);
        // The only builder that marks the stream as live; the movie and episode builders ask for
        // buffered playback.
        return build(url, metadata, hls, true);
    }

    /** Loads the media on the connected device; without a session it says so and does nothing. */
    public void loadMedia(Context context, MediaInfo info, View anchor) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected is treated the same as no session.
        RemoteMediaClient client = session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        if (client == null) {
            Toast.makeText(context, "No Cast device connected", Toast.LENGTH_SHORT).show();
            return;
        }
        // Autoplay makes playback start on the device as soon as the load completes.
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
    }

    private static void addImage(MediaMetadata metadata, String image) {
        // Null or empty paths add no image; any other string is parsed as a URI without further
        // checks.
        if (image != null && !image.isEmpty()) metadata.addImage(new WebImage(Uri.parse(image)));
    }

    private static MediaInfo build(String url, MediaMetadata metadata, boolean hls, boolean live) {
        // The url serves as the content ID; HLS maps to "application/x-mpegURL" and everything
        // else to "video/mp4".
        return new MediaInfo.Builder(url)
                .setStreamType(live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(hls ? "application/x-mpegURL" : "video/mp4")
                .setMetadata(metadata)
                .build();
    }
}
