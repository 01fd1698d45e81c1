/*
 * Builds embed page URLs for movies and TV episodes from IMDb or TMDB identifiers. The URL scheme
 * is picked by the default-embed setting read from SettingsStore. Providers other than the two
 * named cases, and a blank TMDB id for TV, use the configurable endpoint built by
 * getVidsrcBaseUrl. It also holds mutable static request settings and a base URL resolved once at
 * class initialisation.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class EmbedUrlResolver {

    public static final String BASE_URL = loadBaseUrl();

    public static boolean useProxy = false;
    public static boolean forceEmbed = false;
    public static String cookie = "";

    public static boolean debugMode = false;

    public static String USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
    public static String referer = "";
    public static String origin = "";

    /**
     * Uses the configured endpoint, or the built-in default when settings are absent or the value
     * is blank. A trailing slash is added when missing, so the "tv?imdb=" and "movie/" suffixes
     * join cleanly: "host/embed" becomes "host/embed/".
     */
    public static String getVidsrcBaseUrl(SettingsStore settingsStore) {
        String endpoint = null;
        if (settingsStore != null && settingsStore.loadSettings() != null) {
            endpoint = settingsStore.loadSettings().getVidsrcEndpoint();
        }
        if (endpoint == null || endpoint.trim().isEmpty()) {
            endpoint = "https://vidsrc-embed.ru/embed/";
        }
        return endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    public static String resolveTvUrl(SettingsStore settingsStore, String imdbId, String tmdbId, String season, String episode) {
        // Unlike getVidsrcBaseUrl, this needs a non-null settingsStore that returns non-null
        // settings.
        EmbedProvider provider = EmbedProvider.from(settingsStore.loadSettings().getDefaultEmbed());
        switch (provider) {
            case MEGAEMBED:
                // This scheme is keyed by TMDB id, so a missing or blank one falls back to the
                // IMDb-keyed query URL.
                return isBlank(tmdbId)
                        ? buildVidsrcTvUrl(settingsStore, imdbId, season, episode)
                        : buildMegaTvUrl(tmdbId, season, episode);
            case STREAMIMDB:
                return buildStreamTvUrl(imdbId, season, episode);
            default:
                return buildVidsrcTvUrl(settingsStore, imdbId, season, episode);
        }
    }

    public static String resolveMovieUrl(SettingsStore settingsStore, String imdbId) {
        EmbedProvider provider = EmbedProvider.from(settingsStore.loadSettings().getDefaultEmbed());
        switch (provider) {
            case MEGAEMBED:
                return buildMegaMovieUrl(imdbId);
            case STREAMIMDB:
                return buildStreamMovieUrl(imdbId);
            default:
                return buildVidsrcMovieUrl(settingsStore, imdbId);
        }
    }

    public static String buildMegaTvUrl(String tmdbId, String season, String episode) {
        // String.format turns a null argument into the text "null" in the path.
        return String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season, episode);
    }

    public static String buildMegaMovieUrl(String tmdbId) {
        return String.format("https://mgeb.top/embed/%s", tmdbId);
    }

    public static String buildStreamTvUrl(String imdbId, String season, String episode) {
        return String.format("https://streamimdb.ru/embed/tv/%s/%s/%s", imdbId, season, episode);
    }

    public static String buildStreamMovieUrl(String imdbId) {
        return String.format("https://streamimdb.ru/embed/movie/%s", imdbId);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String loadBaseUrl() {
        // Override for local runs: the replacement server (stubs/backend) sets easyplex.baseUrl.
        if (System.getProperty("easyplex.baseUrl") != null) return System.getProperty("easyplex.baseUrl");
        // The fallback value is kept Base64-encoded and decoded when the class loads.
        String data = "aHR0cHM6Ly9hcGkudGhlbW92aWVkYi5vcmcvMy8=";
        byte[] decodedBytes = Base64.decode(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }

    public static String buildVidsrcTvUrl(SettingsStore settingsStore, String imdbId, String season, String episode) {
        StringBuilder sb = new StringBuilder();
        sb.append(getVidsrcBaseUrl(settingsStore));
        // Values are appended without URL encoding. For imdbId "abc", season "2" and episode "3"
        // the result is the base plus "tv?imdb=abc&season=2&episode=3".
        sb.append("tv?imdb=");
        sb.append(imdbId);
        sb.append("&season=");
        sb.append(season);
        sb.append("&episode=");
        sb.append(episode);
        return sb.toString();
    }

    public static String buildVidsrcMovieUrl(SettingsStore settingsStore, String imdbId) {
        StringBuilder sb = new StringBuilder();
        sb.append(getVidsrcBaseUrl(settingsStore));
        sb.append("movie/");
        sb.append(imdbId);
        return sb.toString();
    }
}
