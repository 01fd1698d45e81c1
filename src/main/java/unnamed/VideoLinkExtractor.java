/*
 * Turns a video page URL into a list of playable VideoSource entries and reports them to a
 * CastSourceListener. resolveStreamLinks picks a branch by keywords in the URL, fetches the page
 * asynchronously through HttpRequestBuilder, and passes the response to a helper: a JSON parser
 * for a "sources", "video" or "videos" array, a regex finder for one quoted field, or PackedScript
 * unpacking of an eval block followed by a regex. The static fields are shared, unsynchronized
 * state: parsers overwrite resolvedUrl as a side effect, and fetchStarted and downloadMode steer
 * branch choices.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.CastDialogs.CastSourceListener;
import unnamed.YandexExtractor.ExtractedLink;
import unnamed.YandexExtractor.ExtractorCallback;

public abstract class VideoLinkExtractor {

    /**
     * Set to true at the start of every resolveStreamLinks call and read by the easyplayer branch
     * to choose its request path; nothing in this class sets it back to false.
     */
    public static boolean fetchStarted = false;

    /**
     * When true, the vidhide-style branch scrapes download links on background threads instead of
     * making the normal request and listener callback; nothing in this class assigns it, so
     * callers must set it before calling resolveStreamLinks.
     */
    public static boolean downloadMode = false;
    /**
     * Written by parseSourcesArray and parseVideosJson on each loop pass, so after a call it holds
     * the last entry's URL with "https:" in front.
     */
    public static String resolvedUrl;
    /**
     * Second-stage URL built in the fallback branch from the first response's url field; it is
     * static, so overlapping calls overwrite each other's value.
     */
    public static String pendingUrl;


    /**
     * Only delegates to extractHlsSources. That method may show a Toast on failure, which needs a
     * thread with a Looper, so the context and calling thread must allow that.
     */
    public static ArrayList resolveSourcesWithToast(String url, Context context){
        return extractHlsSources(url, context);
    }

    //region Pure parsing helpers (no threads)
    public static ArrayList parseSourcesArray(String url) {
        // The parameter holds JSON text, not a URL. When the object has a "sources" array, each
        // entry's "file" and "label" go to SourceUtils.addSource. Returns null when the key is
        // absent or the text is not valid JSON, and an empty list for an empty array. An entry
        // lacking "file" or "label" throws JSONException, so the whole call returns null and the
        // entries already added are dropped.
        ArrayList video = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            if (js.has("sources")) {
                jsArray = js.getJSONArray("sources");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    SourceUtils.addSource(js_.getString("file"), js_.getString("label"), video);
                    resolvedUrl = "https:" + js_.getString("file");
                }
                return video;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as parseSourcesArray but reads a "video" array, takes the URL from "link" and the
     * label from "server", and leaves resolvedUrl alone; null means no key or invalid JSON.
     */
    public static ArrayList parseVideoArray(String url) {
        ArrayList videos = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            if (js.has("video")) {
                jsArray = js.getJSONArray("video");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    SourceUtils.addSource(js_.getString("link"), js_.getString("server"), videos);
                }
                return videos;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports through the listener instead of returning a value, with exactly one callback per
     * call. A missing "sources" key or an empty array leads to onError; otherwise
     * onSourcesLoaded(movies, true) is called. Invalid JSON, or an entry without "file" or
     * "label", also leads to onError.
     */
    public static void emitSourcesWithPrefix(String url, CastSourceListener listener) {
        ArrayList movies = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            VideoSource m;
            if (js.has("sources")) {
                jsArray = js.getJSONArray("sources");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    Logger7.log("URL %s", js_.getString("file"));
                    Logger7.log("LABEL %s", js_.getString("label"));
                    String url_ = js_.getString("file");
                    if (!url_.startsWith("https")) {
                        url_ = "https:" + js_.getString("file");
                    } else {
                        url_ = js_.getString("file");
                    }
                    m = new VideoSource();
                    m.setLabel(js_.getString("label"));
                    m.setUrl(url_);
                    movies.add(m);
                }
            }
            if (movies.isEmpty()) {
                listener.onError();
            } else {
                listener.onSourcesLoaded(movies, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Same parsing, "https:" prefixing and single listener callback as emitSourcesWithPrefix, only
     * without logging each entry's file and label.
     */
    public static void emitSources(String url, CastSourceListener listener) {
        ArrayList movies = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            VideoSource m;
            if (js.has("sources")) {
                jsArray = js.getJSONArray("sources");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    String url_ = js_.getString("file");
                    if (!url_.startsWith("https")) {
                        url_ = "https:" + js_.getString("file");
                    } else {
                        url_ = js_.getString("file");
                    }
                    m = new VideoSource();
                    m.setLabel(js_.getString("label"));
                    m.setUrl(url_);
                    movies.add(m);
                }
            }
            if (movies.isEmpty()) {
                listener.onError();
            } else {
                listener.onSourcesLoaded(movies, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Same callbacks as emitSources, but each "file" is stored exactly as it appears in the JSON,
     * with no scheme added.
     */
    public static void emitRawSources(String url, CastSourceListener listener) {
        ArrayList movies = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            VideoSource m;
            if (js.has("sources")) {
                jsArray = js.getJSONArray("sources");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    Logger7.log("URL %s", js_.getString("file"));
                    Logger7.log("LABEL %s", js_.getString("label"));
                    m = new VideoSource();
                    m.setLabel(js_.getString("label"));
                    m.setUrl(js_.getString("file"));
                    movies.add(m);
                }
            }
            if (movies.isEmpty()) {
                listener.onError();
            } else {
                listener.onSourcesLoaded(movies, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    public static ArrayList parseVideosJson(String url) {
        ArrayList movies = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(url);
            JSONArray jsArray;
            if (js.has("videos")) {
                jsArray = js.getJSONArray("videos");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject js_ = jsArray.getJSONObject(i);
                    resolvedUrl = "https:" + URLDecoder.decode(js_.getString("url"), "UTF-8");
                    String quaitiy = js_.getString("key");

                    Logger7.log(resolvedUrl);
                    SourceUtils.addSource(resolvedUrl, quaitiy, movies);
                }
                return movies;
            }
            return null;
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the first eval line in the page, unpacks it with PackedScript, and looks for a file:
     * "…m3u8" field in the result. On success it returns a one-entry list labelled "Normal", and
     * otherwise null.
     */
    public static ArrayList extractNormalSources(String url) {
        String playerUrl = findEvalBlock(url);

        PackedScript u = new PackedScript(playerUrl);
        if (u.isPacked()) {
            String extractedLink = findM3u8Field(u.unpack());

            // Both a missing match and an empty match count as failure, so no blank source is
            // added.
            if (extractedLink != null && extractedLink.length() > 0) {
                ArrayList s = new ArrayList();
                SourceUtils.addSource(extractedLink, "Normal", s);
                // If SourceUtils.addSource left the list empty, the method falls through to null
                // instead of returning an empty list.
                if (!s.isEmpty()) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Uses the narrower eval-function pattern and looks for a src: "…" field in the unpacked
     * script instead of a file field; returns a one-entry "Normal" list or null.
     */
    public static ArrayList extractEvalFunctionSources(String url) {
        String playerUrl;
        playerUrl = findEvalFunctionBlock(url);
        PackedScript u = new PackedScript(playerUrl);
        if (u.isPacked()) {
            String extractedLink = findSrcField(u.unpack());
            if (extractedLink != null && extractedLink.length() > 0) {
                ArrayList s = new ArrayList();
                SourceUtils.addSource(extractedLink, "Normal", s);
                if (!s.isEmpty()) {
                    return s; // success
                }
            }
        } else {
            Logger7.log("Not detected");
        }
        return null;
    }

    /**
     * Unpacks the first eval line and takes the first quoted key starting with "hls" whose value
     * begins with "https:". A short "Error" toast appears when the script is not packed or no such
     * link is found. If a link is found but addSource leaves the list empty, null comes back with
     * no toast.
     */
    public static ArrayList extractHlsSources(String url, Context context) {
        String playerUrl;
        playerUrl = findEvalBlock(url);
        PackedScript u = new PackedScript(playerUrl);
        Logger7.log("%s", u.unpack());
        if (u.isPacked()) {
            String extractedHlsLink = findHlsField(u.unpack());

            Logger7.log("%s", extractedHlsLink);
            if (extractedHlsLink != null && extractedHlsLink.length() > 0) {
                ArrayList s = new ArrayList();
                SourceUtils.addSource(extractedHlsLink, "Normal", s);
                if (!s.isEmpty()) {
                    return s; // success
                }
            } else {
                Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show();
        }
        return null;
    }
    //endregion

    public static void resolveStreamLinks(String url, CastSourceListener listener, Context context) {
        // Branches are tested in this order, and the first keyword found in the URL wins; a URL
        // matching none falls to the last branch. The second argument of onSourcesLoaded is true
        // where the list comes from a JSON array or the extractor's link list, and false where a
        // single link is taken by regex or unpacking.
        fetchStarted = true;

        // The page is searched for an "hls…" https link. One "Normal" source is reported when
        // found, and onError otherwise.
        if (url.contains("archi")) {
            HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                @Override
                public void onResponse(String response) {

                    String extractedHlsLink = extractHlsUrl(response);
                    ArrayList movies = new ArrayList();

                    if(extractedHlsLink!=null) {
                        Logger7.log("URL IS :%s", extractedHlsLink);

                        VideoSource m = new VideoSource();
                        m.setLabel("Normal");
                        m.setUrl(extractedHlsLink);
                        movies.add(m);
                    }

                    if (movies.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(movies, false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else if (url.contains("vidhidepro") || url.contains("vidhidevip") || url.contains("vidhidefast") || url.contains("niikaplayerr")) {
            // This path runs Jsoup on a single-thread executor, then starts another thread that
            // fetches a fixed download page. It only prints what it finds to standard output and
            // makes no listener call.
            if(downloadMode) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    try {
                        Document doc = Jsoup.connect(url).get();

                        Element mp4Link = doc.select("a[href*=/download/yt5zmi4mf06w_n]").first();
                        Element hlsLink = doc.select("a[href*=/download/yt5zmi4mf06w_l]").first();

                        // Run second request on a new thread for the MP4 download link
                        new Thread(() -> {
                            try {
                                Document doc2 = Jsoup.connect("https://vidhidefast.com/download/yt5zmi4mf06w_n").get();
                                Element mp4DownloadEl = doc2.select("a[href$=.mp4]").first();
                                if (mp4DownloadEl != null) {
                                    String mp4Url = mp4DownloadEl.attr("href");
                                    System.out.println("MP4 Download Link: " + mp4Url);
                                } else {
                                    System.out.println("MP4 link not found.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // shutdown lets the task already queued finish, refuses new tasks, and allows the
                // executor's thread to end afterwards.
                executor.shutdown();
            }else{
                HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                    @Override
                    public void onResponse(String response) {
                        // The packed-script HLS path; a failure here can also raise a toast
                        // through extractHlsSources.
                        ArrayList movies = resolveSourcesWithToast(response,context);

                        if (movies != null && !movies.isEmpty()) {
                            listener.onSourcesLoaded(movies, false);
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onError();
                    }
                });
            }
        } else if (url.contains("streamhub")) {
            HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                @Override
                public void onResponse(String response) {
                    // This host needs the eval-function form and a src field, so it uses
                    // extractEvalFunctionSources rather than the plain eval helper.
                    ArrayList movies = extractEvalFunctionSources(response);
                    if (movies != null && !movies.isEmpty()) {
                        listener.onSourcesLoaded(movies, false);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });

            // streamhide/dknhst source logic
        } else if (url.contains("streamhide") || url.contains("dknhst")) {
            // Same flow as the first branch: one "hls…" link becomes a "Normal" source, or onError
            // is called.
            HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                @Override
                public void onResponse(String response) {

                    String extractedHlsLink = extractHlsUrl(response);
                    ArrayList movies = new ArrayList();

                    if(extractedHlsLink!=null) {
                        Logger7.log("URL IS :%s", extractedHlsLink);

                        VideoSource m = new VideoSource();
                        m.setLabel("Normal");
                        m.setUrl(extractedHlsLink);
                        movies.add(m);
                    }

                    if (movies.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(movies, false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else if (url.contains("my.mail")) {
            HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                @Override
                public void onResponse(String response) {
                    // Only a null result leads to onError; a "videos" array that is present but
                    // empty still reaches onSourcesLoaded with an empty list.
                    ArrayList movies = parseVideosJson(response);
                    if (movies != null) {
                        listener.onSourcesLoaded(SourceUtils.copyList(movies), true);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else if (url.contains("disk.yandex") || url.contains("yadi.sk")) {
            // Reports asynchronously through ExtractorCallback instead of an HTTP response
            // handler.
            YandexExtractor extractor = new YandexExtractor();
            extractor.extract(url, new ExtractorCallback() {
                @Override
                public void onSuccess(List<ExtractedLink> links) {
                    ArrayList<VideoSource> movies = new ArrayList<>();
                    for (ExtractedLink link : links) {
                        VideoSource m = new VideoSource();
                        String label = link.getLabel();
                        // Pixel size is appended when both sides are positive and the label is not
                        // exactly "adaptive"; for example "720p" with 1280x720 becomes "720p
                        // (1280x720)".
                        if (link.getWidth() > 0 && link.getHeight() > 0 && !"adaptive".equals(label)) {
                            label += " (" + link.getWidth() + "x" + link.getHeight() + ")";
                        }
                        m.setLabel(label);
                        m.setUrl(link.getUrl());
                        movies.add(m);
                    }
                    // Labels containing "adaptive" go last, and the rest sort by height, highest
                    // first. For example "360p", "adaptive", "720p" end up as "720p", "360p",
                    // "adaptive". Labels with none of the four known heights count as 0 and land
                    // just before the adaptive entries.
                    movies.sort((a, b) -> {
                        String qa = a.getLabel();
                        String qb = b.getLabel();
                        if (qa.contains("adaptive")) return 1;
                        if (qb.contains("adaptive")) return -1;
                        int ha = heightOf(qa);
                        int hb = heightOf(qb);
                        return Integer.compare(hb, ha);
                    });
                    if (movies.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(movies, true);
                    }
                }

                @Override
                public void onError(String message) {
                    Log.e("YandexExtractor", "Error extracting video links: " + message);
                    listener.onError();
                }

                // Checks run from 720p downward and the first match wins; any other label, such as
                // one with a height not listed, yields 0.
                public final int heightOf(String label) {
                    try {
                        if (label.contains("720p")) return 720;
                        if (label.contains("480p")) return 480;
                        if (label.contains("360p")) return 360;
                        if (label.contains("240p")) return 240;
                    } catch (Exception ignored) {
                    }
                    return 0;
                }
            });
        } else if (url.contains("streamfree")) {
            // Makes two requests to the same URL. The second starts only after the first succeeds,
            // and only the second response is parsed, with its "file" values kept without a
            // scheme.
            Logger7.log(url);
            HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                @Override
                public void onResponse(String response) {
                    Logger7.log(url);
                    HttpRequestBuilder.forUrl(url).build().execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            dispatchRawSources(response, listener);
                        }

                        @Override
                        public void onError(ANError anError) {
                            listener.onError();

                        }
                    });
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else if (url.contains("faselhd")) {
            Logger7.log(url);
            // Uses the loose "file": pattern, which allows spaces after the colon; the single
            // result is labelled "Auto", and onError is called when nothing matches.
            HttpRequestBuilder.forUrl(url).build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            ArrayList movies = new ArrayList();
                            String extractedm3UN = extractFileLinkLoose(response);
                            VideoSource m = new VideoSource();
                            m.setLabel("Auto");
                            m.setUrl(extractedm3UN);
                            if (extractedm3UN != null) {
                                movies.add(m);
                            }
                            if (movies.isEmpty()) {
                                listener.onError();
                            } else {
                                listener.onSourcesLoaded(movies, false);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            listener.onError();
                        }
                    });
        } else if (url.contains("vps.putmovies.com") || url.contains("vps.art")) {
            Logger7.log(url);
            // Also makes two sequential requests, parsing only the second response. URLs with the
            // first keyword go through the logging variant and the rest through emitSources; both
            // add "https:" the same way.
            HttpRequestBuilder.forUrl(url).build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            Logger7.log(url);
                            HttpRequestBuilder.forUrl(url).build()
                                    .execute(new ResponseHandler() {
                                        @Override
                                        public void onResponse(String response) {
                                            if (url.contains("vps.putmovies.com")) {
                                                dispatchSourcesWithPrefix(response, listener);
                                            } else {
                                                dispatchSources(response, listener);
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            listener.onError();
                                        }
                                    });
                        }

                        @Override
                        public void onError(ANError anError) {
                            listener.onError();
                        }
                    });
        } else if (url.contains("easyplayer")) {
            // -------- easyplayer source logic --------
            if (fetchStarted) {
                // Two sequential requests to the same URL; the second response is parsed as a JSON
                // "sources" list with "https:" prefixing.
                Logger7.log(url);
                HttpRequestBuilder.forUrl(url).build()
                        .execute(new ResponseHandler() {
                            @Override
                            public void onResponse(String response) {
                                Logger7.log(url);
                                HttpRequestBuilder.forUrl(url).build()
                                        .execute(new ResponseHandler() {
                                            @Override
                                            public void onResponse(String response) {
                                                dispatchSourcesWithPrefix(response, listener);
                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                listener.onError();
                                            }
                                        });
                            }

                            @Override
                            public void onError(ANError anError) {
                                listener.onError();
                            }
                        });
            } else {
                Logger7.log(url);
                HttpRequestBuilder.forUrl(url).build()
                        .execute(new ResponseHandler() {
                            @Override
                            public void onError(ANError anError) {
                                listener.onError();

                            }

                            @Override
                            public void onResponse(String response) {
                                ArrayList movies = new ArrayList();
                                String extractedFileLink = "https:" + findFileField(response).replace("\\/","/");
                                Logger7.log("URL IS%s", extractedFileLink);

                                VideoSource m = new VideoSource();
                                m.setLabel("Normal");
                                m.setUrl(extractedFileLink);
                                movies.add(m);
                                if (movies.isEmpty()) {
                                    listener.onError();
                                } else {
                                    listener.onSourcesLoaded(movies, false);
                                }
                            }
                        });
            }

        }else if (url.contains("xkanga")) {
            // Uses the unquoted file: "…" form found in script object literals, and reports one
            // "Normal" source or onError.
            Logger7.log(url);
            HttpRequestBuilder.forUrl(url).build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onError(ANError anError) {
                            listener.onError();
                        }

                        @Override
                        public void onResponse(String response) {
                            ArrayList movies = new ArrayList();
                            String extractedColonLink = extractFileLinkColon(response);

                            VideoSource m = new VideoSource();
                            m.setLabel("Normal");
                            m.setUrl(extractedColonLink);
                            if (extractedColonLink != null) {
                                movies.add(m);
                            }
                            if (movies.isEmpty()) {
                                listener.onError();
                            } else {
                                listener.onSourcesLoaded(movies, false);
                            }
                        }
                    });
        }else if (url.contains("bostream")) {
            // Parses a "video" array with link and server fields. Only null, meaning a missing key
            // or invalid JSON, leads to onError, so an empty array is reported as loaded.
            Logger7.log(url);
            HttpRequestBuilder.forUrl(url).build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            ArrayList movies = parseVideos(response);
                            if (movies != null) {
                                listener.onSourcesLoaded(SourceUtils.copyList(movies), true);
                            } else {
                                listener.onError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            listener.onError();
                        }
                    });

        } else {
            // Every URL that matched no earlier keyword is fetched once, then handled by one of
            // three sub-cases chosen by further keywords in the URL.
            Logger7.log(url);
            HttpRequestBuilder.forUrl(url).build()
                    .execute(new ResponseHandler() {
                        @Override
                        public void onResponse(String response) {
                            if (url.contains("dooosub")) {
                                // First stage: the page's url: "…" value gets "https:" in front
                                // and is requested as a second page whose JSON holds the sources.
                                pendingUrl = "https:" + extractUrlField(response);
                                HttpRequestBuilder.forUrl(pendingUrl).build().execute(new ResponseHandler() {
                                    @Override
                                    public void onResponse(String response) {
                                        // Sets resolvedUrl as a side effect; the delayed task
                                        // below uses the URL read from this response.
                                        parseSources(response);
                                        // Keeps only the last entry's file, so when several
                                        // qualities are listed, just the final one is reported.
                                        String sourceUrl = lastSourceUrl(response);
                                        // The result is delivered on the main thread after 1500
                                        // ms. sourceUrl is read before posting, so later writes to
                                        // resolvedUrl by other calls cannot change what is
                                        // reported.
                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                            ArrayList movies = new ArrayList();
                                            VideoSource m = new VideoSource();
                                            m.setLabel("Normal");
                                            m.setUrl(sourceUrl);
                                            if (sourceUrl != null) {
                                                movies.add(m);
                                            }
                                            if (movies.isEmpty()) {
                                                listener.onError();
                                            } else {
                                                listener.onSourcesLoaded(movies, false);
                                            }
                                        }, 1500);
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        listener.onError();
                                    }
                                });
                            } else if (url.contains("vupload")) {
                                // Uses the strict quoted "file":"…" pattern, whose value must
                                // contain at least one character.
                                ArrayList movies = new ArrayList();
                                String extractedFileLink = extractFileLink(response);
                                VideoSource m = new VideoSource();
                                m.setLabel("Normal");
                                m.setUrl(extractedFileLink);
                                if (extractedFileLink != null) {
                                    movies.add(m);
                                }
                                if (movies.isEmpty()) {
                                    listener.onError();
                                } else {
                                    listener.onSourcesLoaded(movies, false);
                                }
                            } else {
                                // Any other host is expected to carry a packed eval script with a
                                // file: "…m3u8" entry.
                                ArrayList movies = extractEvalSources(response);
                                if (movies != null && !movies.isEmpty()) {
                                    listener.onSourcesLoaded(movies, false);
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            listener.onError();
                        }
                    });
        }
    }

    private static String lastSourceUrl(String json) {
        try {
            JSONArray jsArray = new JSONObject(json).getJSONArray("sources");
            String file = null;
            for (int i = 0; i < jsArray.length(); i++) {
                file = "https:" + jsArray.getJSONObject(i).getString("file");
            }
            return file;
        } catch (JSONException e) {
            return null;
        }
    }

    //region Regex helpers
    public static String findEvalBlock(String text) {
        // Without DOTALL, "." stops at a line break, so the match runs from the first "eval" to
        // the end of that line. Group 0 includes "eval" itself, and MULTILINE has no effect
        // because the pattern uses no ^ or $.
        Pattern p = Pattern.compile("eval(.*)", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(0) : null;
    }

    public static String findEvalFunctionBlock(String text) {
        // Exactly one character must sit between "eval" and "function". For example
        // "eval(function(" matches, with "(" as that character, but "eval( function" does not.
        Pattern p = Pattern.compile("eval(.function.*)", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(0) : null;
    }

    public static String findFileField(String text) {
        // After "file": the pattern allows stray quotes and then needs one opening quote. The
        // value is any run of escaped or non-quote characters plus one final character, so it
        // cannot be empty. Escapes are kept: "\/\/h\/v.mp4" comes back with its backslashes.
        Pattern p = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findFileFieldLoose(String text) {
        // The key needs only a closing quote before the colon, so any text ending in file":
        // matches. Spaces may follow the colon, and an empty value is accepted.
        Pattern p = Pattern.compile("file\":\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findFileFieldColon(String text) {
        // Matches the unquoted key form file: "…" with optional spaces and returns the value with
        // any backslash escapes left in place.
        Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findHlsField(String text) {
        // Matches quoted keys such as "hls2" whose value starts with "https:" and contains no
        // quote. Escaped forms like "https:\/\/…" still match and keep their backslashes, and the
        // first match in the text is used.
        Pattern p = Pattern.compile("\"hls[^\"]*\":\"(https:[^\"]*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findM3u8Field(String text) {
        // The value must end in m3u8 right before its closing quote. The "." before m3u8 is
        // unescaped, so it matches any one character, not only a dot.
        Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findUrlField(String text) {
        // Same shape as the file: and src: finders but for an unquoted url: key; a value with no
        // quote inside is returned as is.
        Pattern p = Pattern.compile("url:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String findSrcField(String text) {
        // Returns the first src: "…" value, which extractEvalFunctionSources reads from the
        // unpacked script.
        Pattern p = Pattern.compile("src:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }
    //endregion

    //region Wrappers
    public static String extractFileLink(String url) { return findFileField(url); }
    /**
     * Each wrapper forwards its argument unchanged to the helper above. Despite the parameter name
     * url, the argument is always page or JSON text, not an address.
     */
    public static String extractFileLinkLoose(String url) { return findFileFieldLoose(url); }
    public static String extractFileLinkColon(String url) { return findFileFieldColon(url); }
    public static String extractHlsUrl(String url) { return findHlsField(url); }
    public static String extractUrlField(String url) { return findUrlField(url); }
    public static ArrayList parseSources(String url) { return parseSourcesArray(url); }
    public static ArrayList parseVideos(String url) { return parseVideoArray(url); }
    public static void dispatchSourcesWithPrefix(String url, CastSourceListener listener) { emitSourcesWithPrefix(url, listener); }
    public static void dispatchSources(String url, CastSourceListener listener) { emitSources(url, listener); }
    public static void dispatchRawSources(String url, CastSourceListener listener) { emitRawSources(url, listener); }
    public static ArrayList parseVideosList(String url) { return parseVideosJson(url); }
    public static ArrayList extractEvalSources(String url) { return extractNormalSources(url); }
    public static ArrayList extractEvalFunctionList(String url) { return extractEvalFunctionSources(url); }
    //endregion

}
