/*
 * Turns a share link into a content type and id, or null: the host must equal the given one
 * ignoring case, the first path segment picks the type and the second is taken as the id.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/** Reads the app's share links: https://HOST/{movie|serie|anime|streaming}/{id}. */
public final class DeepLinkParser {
    public enum Type { MOVIE, SERIES, ANIME, STREAMING }

    public static final class DeepLink {
        public final Type type;
        public final String id;

        public DeepLink(Type type, String id) {
            this.type = type;
            this.id = id;
        }

        public Type getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }

    private DeepLinkParser() {}

    /** Null when the url is empty, of another host, or not a known type with an id. */
    public static DeepLink parse(String url, String host) {
        if (url == null || url.isEmpty()) return null;
        Uri uri = Uri.parse(url);
        List<String> path = uri.getPathSegments();
        // uri.getHost() is null for a url without a host, which simply fails the match; host
        // itself must not be null, since equalsIgnoreCase is called on it.
        if (!host.equalsIgnoreCase(uri.getHost()) || path.size() < 2 || path.get(1).isEmpty()) return null;
        // The type word is matched ignoring case and any further segments are ignored, so
        // HOST/Serie/7/season gives SERIES with id 7.
        switch (path.get(0).toLowerCase()) {
            case "movie": return new DeepLink(Type.MOVIE, path.get(1));
            case "serie": return new DeepLink(Type.SERIES, path.get(1));
            case "anime": return new DeepLink(Type.ANIME, path.get(1));
            case "streaming": return new DeepLink(Type.STREAMING, path.get(1));
            default: return null;
        }
    }
}
