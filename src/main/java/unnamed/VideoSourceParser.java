package unnamed;

import android.util.Base64;

import com.androidnetworking.error.ANError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VideoSourceParser {
    public static void loadVideoSources(String url, CastDialogs.CastSourceListener listener) {
        Logger7.debug(url);
        HttpRequestBuilder.get(url).setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36").addHeader("Referer", "https://elmowatin.news").build().getAsString(new ResponseHandler() {
            @Override
            public void onResponse(String response) {
                if (url.contains("vidspeed")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    if (videoM3u != null) {
                        sources.add(videoSource);
                    }
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("albrq")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("w.anaturk")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("vidoba")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("sizyreelingly") || url.contains("rationalityaloelike")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoHls = VideoSourceParser.getHlsUrl(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoHls);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("vidshar")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("vadbom")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoMp4 = VideoSourceParser.getMp4Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoMp4);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("voe") || url.contains("yodelswartlike") || url.contains("shannonpersonalcost") || url.contains("robertplacespace") || url.contains("evelynthankregion") || url.contains("lorimuchbenefit") || url.contains("jamessoundcost") || url.contains("brittneystandardwestern") || url.contains("maxfinishseveral")) {
                    // these hosts deliver the HLS url Base64-encoded
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoHls64 = VideoSourceParser.getHlsUrl(response);
                    if (videoHls64 == null) {
                        listener.onError();
                        return;
                    }
                    byte[] decoded = Base64.decode(videoHls64, Base64.DEFAULT);
                    String decodedString = new String(decoded, StandardCharsets.UTF_8);

                    Logger7.debug("decodedString : %s", decodedString);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(decodedString);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("vidbam")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoMp4 = VideoSourceParser.getMp4Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoMp4);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else if (url.contains("anavidz")) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoMp4 = VideoSourceParser.getMp4Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoMp4);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                } else {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String videoM3u = VideoSourceParser.getM3u8Url(response);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setQuality("Normal");
                    videoSource.setUrl(videoM3u);
                    sources.add(videoSource);
                    if (sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                listener.onError();
            }
        });
    }

    public static String getMp4Url(String response) {
        return findMp4Url(response);
    }

    public static String getHlsUrl(String response) {

        return findHlsUrl(response);
    }

    public static String getM3u8Url(String response) {
        return findM3u8Url(response);
    }

    public static String findMp4Url(String  input) {
        final Pattern PATTERN = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", Pattern.MULTILINE);
        Matcher m = PATTERN.matcher(input);
        if (m.find()) {
            return m.group(1);
        } else {
            return null;
        }
    }

    public static String findM3u8Url(String  input) {
        final Pattern PATTERN = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
        Matcher m = PATTERN.matcher(input);
        if (m.find()) {
            return m.group(1);
        } else {
            return null;
        }
    }

    public static String findHlsUrl(String  input) {
        final Pattern PATTERN = Pattern.compile("'hls':\\s*'([^']*)'", Pattern.MULTILINE);
        Matcher m = PATTERN.matcher(input);
        if (m.find()) {
            return m.group(1);
        } else {
            return null;
        }
    }

}
