/*
 * Exercises PlaylistRepository directly, without the fragment. The first test downloads the
 * server's M3U playlist over HTTP, imports it, and queries channels by text and by page. The
 * second test imports an inline playlist and checks each channel's request headers. It then
 * imports from a reader that fails partway, to show that the earlier playlist stays in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.seldetia.data.model.iptvplaylist.PlaylistItem;

import backend.ReplacementServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IPTV: the M3U playlist the settings point at, imported and listed as LiveTvFragment does. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistRepositoryTest {

    /**
     * Flattens channels into title|category; pairs so a whole list compares in one assertEquals.
     * For example, the two news channels give "Local News|News;World News|News;".
     */
    static String titles(List<PlaylistItem> items) {
        StringBuilder b = new StringBuilder();
        for (PlaylistItem i : items) b.append(i.getTitle()).append('|').append(i.getCategory()).append(';');
        return b.toString();
    }

    @Test
    public void serverPlaylistIsImportedAndListedByGroup() throws Exception {
        ReplacementServer.startForApp();
        String url = ReplacementServer.baseUrl() + "iptv/playlist.m3u";
        PlaylistRepository repository = new PlaylistRepository(ApplicationProvider.getApplicationContext());
        // Channels are tied to the playlist URL: none before the import, some after it.
        assertFalse(repository.hasChannelsFor(url));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             BufferedReader reader = new BufferedReader(response.body().charStream())) {
            // importPlaylist returns the count of channels read, three for the server's playlist.
            assertEquals(3, repository.importPlaylist(url, reader));
        }
        assertTrue(repository.hasChannelsFor(url));
        assertEquals(Arrays.asList("News", "Sports"), repository.getCategories());
        // the second channel has no title after the comma: its tvg-name stands in
        assertEquals("Local News|News;World News|News;", titles(repository.queryChannels("news ", "", 0, 60).getChannels()));
        // With a page size of 2 over three channels, page 0 holds two channels and reports more.
        // Page 1 holds the remaining one.
        PlaylistRepository.ChannelPage page = repository.queryChannels(null, "", 0, 2);
        assertTrue(page.hasMore());
        assertEquals("Sports One|Sports;", titles(repository.queryChannels(null, "", 1, 2).getChannels()));
        repository.close();
    }

    @Test
    public void failedImportKeepsThePreviousPlaylistAndOptionHeadersGoToTheNextUrlOnly() throws Exception {
        PlaylistRepository repository = new PlaylistRepository(ApplicationProvider.getApplicationContext());
        // The first entry carries an #EXTVLCOPT user agent and a percent-encoded |referrer= option
        // after its URL. The second entry has neither.
        String m3u = "#EXTM3U\n#EXTINF:-1 group-title=\"A\",One\n#EXTVLCOPT:http-user-agent=Box/1\nhttp://h/1|referrer=http%3A%2F%2Fr\n"
                + "#EXTINF:-1,Two\nhttp://h/2\n";
        assertEquals(2, repository.importPlaylist("old", new BufferedReader(new StringReader(m3u))));
        List<PlaylistItem> channels = repository.queryChannels(null, "", 0, 10).getChannels();
        assertEquals("{User-Agent=Box/1, Referer=http://r}", channels.get(0).getRequestHeaders().toString());
        // Options from the first entry do not carry over to the next one.
        assertTrue(channels.get(1).getRequestHeaders().isEmpty());
        // The first read returns one whole entry and every later read throws. The import therefore
        // fails after part of the new playlist has been read.
        Reader broken = new Reader() {
            int calls;
            public int read(char[] b, int off, int len) throws IOException {
                if (calls++ > 0) throw new IOException("connection reset");
                String s = "#EXTINF:-1,Three\nhttp://h/3\n";
                s.getChars(0, s.length(), b, off);
                return s.length();
            }
            public void close() {
            }
        };
        // fail() runs only if importPlaylist returns normally. The expected IOException is caught
        // and ignored.
        try {
            repository.importPlaylist("new", new BufferedReader(broken));
            fail();
        } catch (IOException expected) {
        }
        // After the failed import the old URL still has its channels, the new URL has none, and
        // the listing still shows the two old channels rather than Three.
        assertTrue(repository.hasChannelsFor("old"));
        assertFalse(repository.hasChannelsFor("new"));
        assertEquals(2, repository.queryChannels(null, "", 0, 10).getChannels().size());
        repository.close();
    }
}
