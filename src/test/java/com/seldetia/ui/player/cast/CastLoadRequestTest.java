/*
 * Fetches series 21 from the test server and takes the first stream of the first episode in its
 * first season. A cast request is built from these as the episode list's cast button builds one.
 * That request becomes MediaInfo and then load request data, whose MediaInfo must point at the
 * episode's video and carry a WebVTT text track. Both URLs are expected under the easyplex.baseUrl
 * system property, so that property must name the same server the API uses.
 */
package com.seldetia.ui.player.cast;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.serie.Season;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.player.cast.CastManager.CastRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiService;

/** Casting an episode: the load request built for an episode of the server's series carries its stream and its subtitles. */
@RunWith(RobolectricTestRunner.class)
public class CastLoadRequestTest {

    @Test
    public void episodeLoadRequestCarriesStreamAndSubtitles() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        ApiService api = AppInjector.component.apiService();
        // blockingFirst waits for the first emission, and each get(0) below throws if the series
        // has no season, episode or stream.
        Media serie = (Media) api.getSerieById("21").blockingFirst();
        Season season = serie.getSeasons().get(0);
        Episode episode = season.getEpisodes().get(0);
        EpisodeStream stream = episode.getVideos().get(0);
        CastManager cast = CastManager.getInstance();
        // as the episode list's cast button (EpisodeAdapter4.castToDevice), then castMedia's load request
        CastRequest request = cast.buildMediaInfo(episode, serie.getName(), season.getSeasonNumber(), stream.getLink(), stream, api);
        // The MediaInfo is read back out of the load request data, so the checks cover what the
        // load step carries and not only the first build.
        MediaInfo info = cast.buildLoadRequestData(cast.buildMediaInfo(request, true, true), request, 0L, true, null).getMediaInfo();
        // If the property is unset, server is null and the expected strings start with "null".
        String server = System.getProperty("easyplex.baseUrl");
        assertEquals(server + "video/s1e1.mp4", info.getContentId());
        MediaTrack track = info.getMediaTracks().get(0);
        assertEquals(MediaTrack.TYPE_TEXT, track.getType());
        assertEquals(server + "subtitles/s1e1.en.vtt", track.getContentId());
        assertEquals("text/vtt", track.getContentType());
    }
}
