package unnamed;

import com.seldetia.data.model.media.MediaModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Helpers for the media built from a mirror picked among a server's resolved sources. */
public final class LinkHelper {
    private LinkHelper() {}

    /** The HLS flag of the picked source: 1 for an m3u8 url, else the server's own flag. */
    public static int buildSource(VideoSource source, int serverHls) {
        String url = source == null || source.getUrl() == null ? "" : source.getUrl().toLowerCase(Locale.ROOT);
        return url.split("[?#]")[0].endsWith(".m3u8") ? 1 : serverHls;
    }

    /**
     * Gives the media the request headers the source needs: the source's referer, or else the
     * server link it was resolved from.
     */
    public static void saveSource(MediaModel media, VideoSource source, String link) {
        if (media == null || source == null) return;
        String referer = source.getReferer() != null && !source.getReferer().isEmpty() ? source.getReferer() : link;
        if (referer == null || referer.isEmpty() || referer.equals(source.getUrl())) return;
        Map<String, String> headers = media.getRequestHeaders() == null ? new HashMap<>() : new HashMap<>(media.getRequestHeaders());
        headers.put("Referer", referer);
        media.setRequestHeaders(headers);
    }
}
