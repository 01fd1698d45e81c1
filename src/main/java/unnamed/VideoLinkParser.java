package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Static helpers that pull playable stream URLs out of host pages, mostly by unpacking a packed
 * script and matching its "file" entry.
 */
public abstract class VideoLinkParser {

    /**
     * Set back to false at the start of every resolveStreams call. The last branch reads it to
     * choose how the response is parsed.
     */
    public static boolean isFallbackMode = false;

    public static String getM3u8Url(String unpackedScript) {
        return findM3u8Url(unpackedScript);
    }

    public static String getPassMd5Url(String htmlContent) {
        return findPassMd5Path(htmlContent);
    }

    /**
     * Returns null rather than an empty list when nothing is found.
     */
    public static ArrayList parseM3u8Streams(String packedJs) {
        return collectM3u8Streams(packedJs);
    }

    public static ArrayList parseVidhideStreams(String packedJs, Context context) {
        return collectVidhideStreams(packedJs, context);
    }

    public static ArrayList parseEvalStreams(String packedJs, Context context) {
        return collectEvalStreams(packedJs, context);
    }

    /**
     * Chooses a strategy by substring match on the URL. The checks run in order and the first
     * match wins, so a URL containing two keys takes the earlier branch. Results come back through
     * listener from the request callbacks, not as a return value.
     */
    public static void resolveStreams(String url, CastDialogs.CastSourceListener listener, Context context) {
        isFallbackMode = false;

        if (url.contains("streamwish")) {
            HttpRequestBuilder.create(url)
                    .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                    .build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            // The parser can return null as well as an empty list, so both count
                            // as failure.
                            ArrayList<VideoSource> sources = parseEvalStreams(response, context);
                            if (sources == null || sources.isEmpty()) {
                                listener.onError();
                            } else {
                                listener.onSourcesLoaded(sources, false);
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            listener.onError();
                        }
                    });

        } else if (url.contains("kerapoxy")) {
            HttpRequestBuilder.create(url)
                    .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                    .build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            ArrayList<VideoSource> sources = parseEvalStreams(response, context);
                            if (sources == null || sources.isEmpty()) {
                                listener.onError();
                            } else {
                                listener.onSourcesLoaded(sources, false);
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            listener.onError();
                        }
                    });

        } else if (url.contains("filemoon")) {
            ((HostResolverApi) CastDialogs.getClient().create(HostResolverApi.class)).fetchInfo(url).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.body() == null) {
                        listener.onError();
                        return;
                    }
                    // The URL string from the scan result is what gets unpacked here.
                    ArrayList<VideoSource> sources = parseVidhideStreams(((UrlScanResult) response.body()).getUrl(), context);
                    if (sources == null || sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, false);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    listener.onError();
                }
            });

        } else if (url.contains("dood")) {
            HttpRequestBuilder.create(url)
                    .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                    .build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String body) {
                            String passMd5Url = getPassMd5Url(body);
                            String randomSuffix = PathUtils.substringAfterLast(passMd5Url, "/");
                            Logger7.log("URL IS : %s", passMd5Url + "zUEJeL3mUN?token=" + randomSuffix);
                        }

                        @Override
                        public void onError(ANError error) {
                            listener.onError();
                        }
                    });

        } else {
            // Both request variants below send the same Referer. They differ only in how the
            // response is parsed.
            Map<String, String> headers = new HashMap<>();

            if (isFallbackMode) {
                headers.put("Referer", "https://v2.zplayer.live/");
                HttpRequestBuilder.create(url)
                        .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                        .setHeaders(headers)
                        .build()
                        .execute(new ResponseHandler() {
                            @Override
                            public void onResponse(String response) {
                                ArrayList<VideoSource> sources = parseM3u8Streams(response);
                                if (sources == null || sources.isEmpty()) {
                                    listener.onError();
                                } else {
                                    listener.onSourcesLoaded(sources, false);
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                listener.onError();
                            }
                        });
            } else {
                headers.put("Referer", "https://v2.zplayer.live/");
                HttpRequestBuilder.create(url)
                        .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                        .setHeaders(headers)
                        .build()
                        .execute(new ResponseHandler() {
                            @Override
                            public void onResponse(String response) {
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                // Only script elements whose type is exactly "text/javascript" are
                                // looked at. Each packed one with an m3u8 entry adds its own
                                // "Normal" source, so one page can yield several.
                                Iterator<Element> it = Jsoup.parse(response).select("script").iterator();
                                while (it.hasNext()) {
                                    Element scriptElement = it.next();
                                    if (scriptElement.attr("type").contentEquals("text/javascript")) {
                                        PackedScript script = new PackedScript(scriptElement.data());
                                        if (script.isPacked()) {
                                            String m3u8Url = getM3u8Url(script.unpack());
                                            // Null or empty means the unpacked script had no
                                            // quoted file value ending in m3u8.
                                            if (m3u8Url != null && m3u8Url.length() > 0) {
                                                VideoSource source = new VideoSource();
                                                source.setQuality("Normal");
                                                source.setUrl(m3u8Url);
                                                sources.add(source);
                                            }
                                        }
                                    }
                                }
                                if (sources.isEmpty()) {
                                    listener.onError();
                                } else {
                                    listener.onSourcesLoaded(sources, false);
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                listener.onError();
                            }
                        });
            }
        }
    }

    public static String findEvalScript(String content) {
        // Flag 8 is Pattern.MULTILINE. '.' still stops at a line break, so the match runs from the
        // first "eval" to the end of that line, with "eval" kept in the result. Returns null when
        // there is no match.
        Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    public static String findM3u8Url(String script) {
        Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", 8).matcher(script);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findPassMd5Path(String html) {
        // Returns "" rather than null when absent. The match stops at the first single quote, so
        // "/pass_md5/x/y'" gives "/pass_md5/x/y".
        Matcher matcher = Pattern.compile("/pass_md5/[^']*", 8).matcher(html);
        return matcher.find() ? matcher.group() : "";
    }

    public static String findVidhideFileUrl(String script) {
        // Lazy capture of the first quoted file value that does not contain the logo path. A value
        // containing it cannot match, and the search moves on to the next "file:".
        Matcher matcher = Pattern.compile("file:\\s*\"((?:(?!/vidhide/images/logo\\.svg).)*?)\"", 8).matcher(script);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findNonJpgFileUrl(String script) {
        // Same shape as above, but any value containing ".jpg" is passed over, so the first file
        // value without it is returned.
        Matcher matcher = Pattern.compile("file:\\s*\"((?:(?!\\.jpg).)*?)\"", 8).matcher(script);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static ArrayList collectM3u8Streams(String packedJs) {
        PackedScript packedScript = new PackedScript(packedJs);
        String unpacked = packedScript.unpack();
        String m3u8Url = findM3u8Url(unpacked);

        if (m3u8Url != null && m3u8Url.length() > 0) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            Logger7.log("URL IS " + m3u8Url);
            // An empty list after adding still ends in a null return.
            SourceUtils.addSources(m3u8Url, "Normal", sources);
            if (!sources.isEmpty()) {
                return sources;
            }
        }
        return null;
    }

    public static ArrayList collectVidhideStreams(String packedJs, Context context) {
        PackedScript packedScript = new PackedScript(packedJs);
        String unpacked = packedScript.unpack();
        String fileUrl = findVidhideFileUrl(unpacked);

        if (fileUrl != null && fileUrl.length() > 0) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            Logger7.log("URL IS " + fileUrl);
            SourceUtils.addSources(fileUrl, "Normal", sources);
            if (!sources.isEmpty()) {
                return sources;
            }
        }
        return null;
    }

    public static ArrayList collectEvalStreams(String packedJs, Context context) {
        // findEvalScript yields null when the page has no line containing "eval". That null is
        // passed to PackedScript as is.
        PackedScript packedScript = new PackedScript(findEvalScript(packedJs));

        Logger7.log("%s", packedScript.unpack());

        if (packedScript.isPacked()) {
            String fileUrl = findNonJpgFileUrl(packedScript.unpack());
            Logger7.log("%s", fileUrl);

            if (fileUrl == null || fileUrl.length() <= 0) {
                // Shows a Toast from inside the parser, so it must be called on a thread with a
                // Looper, normally the main thread.
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<VideoSource> sources = new ArrayList<>();
                SourceUtils.addSources(fileUrl, "Normal", sources);
                if (!sources.isEmpty()) {
                    return sources;
                }
            }
        } else {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
        // Every failure path ends here with null.
        return null;
    }
}
