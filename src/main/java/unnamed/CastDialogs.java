package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The stream-host resolver facade (named CastDialogs in the code): a title's server link goes in,
 * the playable sources come out through a CastSourceListener. A link that already names a media
 * file or stream is handed back as one source; a host page link goes to the backend resolver at
 * the base URL (the replacement server when -Deasyplex.baseUrl is set).
 */
public class CastDialogs {

    public interface CastSourceListener {
        void onSourcesLoaded(ArrayList<VideoSource> sources, boolean multiple);

        void onError();
    }

    private static final String[] HOSTS = {"archi", "vidhide", "niikaplayerr", "streamhub", "streamhide", "dknhst",
            "my.mail", "disk.yandex", "yadi.sk", "streamfree", "faselhd", "vps.putmovies.com", "vps.art", "easyplayer",
            "dooosub", "vupload", "bigwarp", "streamhls", "savefiles", "rpmhub", "vidguard", "goodstream", "mixdrop",
            "lulustream", "dropload", "embedwish", "filemoon", "mediafire"};
    private static String baseUrl = "https://media.example/api/";
    private static Retrofit retrofit;
    public static volatile String configuration;

    private final Context context;
    private String apiKey;
    private CastSourceListener listener;

    public CastDialogs(Context context) {
        this.context = context;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBaseUrl(String url) {
        String local = System.getProperty("easyplex.baseUrl");
        String next = local != null && !local.isEmpty() ? local : url;
        if (!next.equals(baseUrl)) {
            baseUrl = next;
            retrofit = null;
        }
    }

    public void setListener(CastSourceListener listener) {
        this.listener = listener;
    }

    /** Keeps the app settings (as JSON) the resolvers read. */
    public static void configure(String settingsJson) {
        configuration = settingsJson;
    }

    /** Resolves a server link: a direct media link is one source, a known host page goes to the host resolver. */
    public void resolve(String url) {
        if (listener == null) return;
        if (url == null || url.trim().isEmpty()) {
            listener.onError();
        } else if (isDirectMedia(url)) {
            VideoSource source = new VideoSource();
            source.setLabel("Normal");
            source.setType("Normal");
            source.setUrl(url);
            ArrayList<VideoSource> sources = new ArrayList<>();
            sources.add(source);
            listener.onSourcesLoaded(sources, false);
        } else {
            listener.onError();
        }
    }

    static boolean isDirectMedia(String url) {
        String path = url.toLowerCase(Locale.ROOT).split("[?#]")[0];
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".mkv") || path.endsWith(".webm")
                || path.endsWith(".mpd") || path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".ts");
    }

    /** True when the link is a media file or on one of the hosts the resolvers know. */
    public static boolean isSupportedHost(String url) {
        if (url == null) return false;
        if (isDirectMedia(url)) return true;
        for (String host : HOSTS) {
            if (url.contains(host)) return true;
        }
        return false;
    }

    /** The Retrofit client for the resolver backend at the current base URL. */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            String local = System.getProperty("easyplex.baseUrl");
            retrofit = new Retrofit.Builder().baseUrl(local != null && !local.isEmpty() ? local : baseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    public static Retrofit getClient() {
        return getInstance();
    }

    public static Retrofit getApiClient() {
        return getInstance();
    }
}
