package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jsoup.Jsoup;

public abstract class StreamResolver {

    private static final String TAG = "TAG";
    private static final String LULUSTREAM_STREAM_PATTERN = "jwplayer\\([\"']vplayer[\"']\\)\\.setup\\(\\{.*?sources\\s*:\\s*\\[\\s*\\{\\s*file\\s*:\\s*[\"']([^\"']+)[\"']";
    private static final String LULUSTREAM_STREAM_PATTERN_FALLBACK = "sources\\s*:\\s*\\[\\s*\\{\\s*file\\s*:\\s*[\"']([^\"']+)[\"']";
    private static final String LULUSTREAM_ACTIVATION_PATTERN = "";
    private static final String LULUSTREAM_ACTIVATION_PATTERN_ESCAPED = "";
    private static final int LULUSTREAM_LOG_CHUNK_SIZE = 3000;
    private static final String ATTR_STREAM_JSON = "stream";
    private static final String ATTR_HASH = "hash";
    private static final String FILE_CODE_URL_SEPARATOR = "/";
    private static final String QUERY_SEPARATOR = "\\?";
    private static final String HLS_POST_PATH = "/dl";
    private static final String PARAM_OP = "";
    private static final String PARAM_OP_EMBED = "embed";
    private static final String PARAM_FILE_CODE = "file_code";
    private static final String PARAM_AUTO = "auto";
    private static final String PARAM_DOWNLOAD = "";
    private static final String PARAM_DOWNLOAD_ZERO = "0";
    private static final String REFERER_KEY = "referer";
    private static final String REFERER_EMPTY = "";
    private static final String HEADER_ACCEPT = "Accept";
    private static final String HEADER_ACCEPT_LANG = "Accept-Language";
    private static final String HEADER_CONNECTION = "Connection";
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private static final String HEADER_PRAGMA = "Pragma";
    private static final String HEADER_REFERER = "Referer";
    private static final String HEADER_ORIGIN = "Origin";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_CONTENT_CACHE = "Content-Cache";
    private static final String HEADER_REQUESTED_WITH = "X-Requested-With";
    private static final String HEADER_VALUE_XMLHTTP = "XMLHttpRequest";
    private static final String HEADER_VALUE_HTML =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8";
    private static final String HEADER_VALUE_ALL = "*/*";
    private static final String HEADER_VALUE_FORM = "application/x-www-form-urlencoded";
    private static final String HEADER_VALUE_NO_CACHE = "no-cache";
    private static final String HEADER_VALUE_KEEP_ALIVE = "keep-alive";
    private static final String HEADER_VALUE_LANG = "";
    private static final String DEFAULT_USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Gecko/20100101 Firefox/115.0";
    private static final String DEFAULT_X11_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
    private static final String DEFAULT_CHROME_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/125.0.0.0 Safari/537.36";
    private static final String REGEX_HASH_UUID = "hash=([0-9a-f-]+)";
    private static final String REGEX_EVAL = "eval(.*)";
    private static final String REGEX_FILE_JS = "file:\\\"(https?://.+?)\\\"";
    private static final String REGEX_FILE_ALT = "";
    private static final String REGEX_FILE_QUOTED = "file:\\s*\"((?:[^\\\\\"]|\\\\\\\\|\\\\\")*)\"";
    private static final String REGEX_EQ_ZERO = "file:\\s*\"((?:[^\\\\\"]|\\\\\\\\|\\\\\")*.=0)\"";
    private static final String REGEX_EQ_ZERO_QUOTED = "file:\\s*\"((?:\\\\.|[^\"\\\\])*=0)\"";
    private static final String REGEX_REDIRECT = "<iframe[^>]+src=[\\\"']([^\\\"']+)[\\\"']";
    private static final String REGEX_SOURCES = "sources\\s*:\\s*\\[\\s*\\{\\s*file\\s*:\\s*\"([^\"]+)\"";
    private static final String REGEX_PACKED = "";
    private static final String REGEX_FILE_NEXT = "";
    private static final String REGEX_LINKS = "";

    public static String resolveAbsoluteUrl(final String url) {
        return toAbsoluteUrl(url);
    }

    // Helper methods for page operations
    public static void fetchAndLogPage(String url, CastDialogs.CastSourceListener callbackListener, Context context) {
        logPageBody(url, callbackListener, context);
    }

    // Helper methods for script processing
    public static void extractSavefilesStream(final String url, final CastDialogs.CastSourceListener callbackListener) {
        HttpRequestBuilder.get(url).build().getAsString(new ResponseHandler() {
            @Override
            public void onError(ANError anError) {
                Logger7.error(anError, "Network error for savefiles");
                callbackListener.onError();
            }

            @Override
            public void onResponse(String responseString) {
                String finalUrl = findEqZeroQuotedAlt(responseString);

                ArrayList<VideoSource> sources = new ArrayList<>();
                if (finalUrl != null) {
                    Logger7.info("URL IS :%s", finalUrl);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setType("Normal");
                    videoSource.setUrl(finalUrl);
                    sources.add(videoSource);
                }

                if (sources.isEmpty()) {
                    callbackListener.onError();
                } else {
                    callbackListener.onSourcesLoaded(sources, false);
                }
            }
        });
    }

    public static void resolveSavefiles(String url, CastDialogs.CastSourceListener callbackListener) {
        extractSavefilesStream(url, callbackListener);
    }

    public static void extractStreamhlsStream(
            final String url, final CastDialogs.CastSourceListener callback, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_OP, PARAM_OP_EMBED);
        params.put(PARAM_FILE_CODE, lastPathSegment(url));
        HttpRequestBuilder.post("https://streamhls.to" + HLS_POST_PATH)
                .setPriority(Priority.HIGH)
                .addBodyParameter(params)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(String responseString) {
                        String finalUrl = findEqZeroQuotedAlt(responseString);

                        ArrayList<VideoSource> sources = new ArrayList<>();
                        if (finalUrl != null) {
                            Logger7.info("URL IS :%s", finalUrl);
                            VideoSource videoSource = new VideoSource();
                            videoSource.setType("Normal");
                            videoSource.setUrl(finalUrl);
                            sources.add(videoSource);
                        }

                        if (sources.isEmpty()) {
                            callback.onError();
                        } else {
                            callback.onSourcesLoaded(sources, false);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callback.onError();
                    }
                });
    }

    public static void resolveStreamhls(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractStreamhlsStream(url, callbackListener, applicationContext);
    }

    public static void extractVidguardStream(final String url, final CastDialogs.CastSourceListener callback) {
        String modifiedUrl = stripMarkup(url);
        HttpRequestBuilder.get(modifiedUrl)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(String responseString) {
                        try {
                            String script = Jsoup.parse(responseString)
                                    .select("script:containsData(eval)")
                                    .first()
                                    .data();
                            if (script != null) {
                                String avatar = evaluateJs(script);
                                String descriptor = decodeSource(parseJsonStreamAlt(avatar).getStream());
                                Logger7.info(descriptor);

                                ArrayList<VideoSource> sources = new ArrayList<>();
                                VideoSource videoSource = new VideoSource();
                                videoSource.setType("Normal");
                                videoSource.setUrl(descriptor);
                                sources.add(videoSource);

                                if (sources.isEmpty()) {
                                    callback.onError();
                                } else {
                                    callback.onSourcesLoaded(sources, true);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error parsing response: " + e.getMessage());
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callback.onError();
                    }
                });
    }

    public static void resolveVidguard(String url, CastDialogs.CastSourceListener callbackListener) {
        extractVidguardStream(url, callbackListener);
    }

    public static void extractVidhideStream(
            final String url, final CastDialogs.CastSourceListener callback, final Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onResponse(final String response) {
                        PackedScript unpacked = new PackedScript(findEvalSection(response));
                        Logger7.info("", unpacked.unpack());
                        if (unpacked.isPacked()) {
                            String finalUrl = findFirstGroupAlt(unpacked.unpack());
                            Logger7.info("", finalUrl);
                            if (finalUrl == null || finalUrl.isEmpty()) {
                                Logger7.warn("Failed to extract niikaplayerr stream URL");
                                callback.onError();
                            } else {
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                VideoSource videoSource = new VideoSource();
                                videoSource.setType("Normal");
                                videoSource.setUrl(finalUrl);
                                sources.add(videoSource);
                                callback.onSourcesLoaded(sources, false);
                            }
                        } else {
                            reportFailure(context, callback);
                        }
                    }
                });
    }

    public static void resolveVidhide(String url, CastDialogs.CastSourceListener callbackListener, Context appContext) {
        extractVidhideStream(url, callbackListener, appContext);
    }

    public static String resolveRelativeUrl(final String raw, final String requestUrl) {
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        String value = raw.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        String origin = extractOrigin(requestUrl);
        if (origin == null || origin.isEmpty()) {
            return value;
        }
        if (value.startsWith("/")) {
            return origin + value;
        }
        return origin + "/" + value;
    }

    public static String evaluateJs(String script) {
        return evaluateJavaScript(script);
    }

    public static String evaluateJavaScript(final String jsCode) {
        final String[] result = {""};
        CountDownLatch latch = new CountDownLatch(1);

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    EngineContext rhino = EngineContext.enter();
                    try {
                        rhino.newScope();
                        rhino.setOptimizationLevel(-1);
                        ScriptScope scope = rhino.newScope();
                        scope.put("window", scope, scope);
                        rhino.evaluate(scope, jsCode, "JavaScript", 1, null);
                        Object svgObject = scope.get("svg", scope);
                        if (svgObject instanceof ScriptFunction) {
                            result[0] = ScriptValueConverter.convert(EngineContext.getCurrent(), scope, svgObject, null, null)
                                    .toString();
                        } else {
                            result[0] = EngineContext.toStringValue(svgObject);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error executing JavaScript: " + e.getMessage());
                    } finally {
                        EngineContext.exit();
                        latch.countDown(); // Signal that code execution has finished
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            // Rethrows any throwable unchecked
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        };

        ThreadGroup group = new ThreadGroup("");
        Thread andalSplotIti = new Thread(group, runnable, "thread_rhino", (long) 8388608);
        andalSplotIti.start();

        try {
            latch.await(); // Wait for the code execution to finish
            andalSplotIti.join();
            andalSplotIti.interrupt();
        } catch (InterruptedException e) {
            Log.e(TAG, "Thread interrupted: " + e.getMessage());
        }

        return result[0];
    }

    public static void showUnsupportedHost(Context context) {
        showUnsupportedHostToast(context);
    }

    public static void showUnsupportedHostToast(Context context) {
        if (context != null) {
            String text = "Unsupported Host";
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static String decodeSource(String sourceString) {
        return decodeSourceValue(sourceString);
    }

    public static String decodeSourceValue(String value) {
        String[] parts = value.split("");
        String encoded = parts[1].split("")[0];
        StringBuilder decodedHex = new StringBuilder();
        for (int i = 0; i < encoded.length(); i += 2) {
            if (i + 1 < encoded.length()) {
                int byteValue = Integer.parseInt(encoded.substring(i, i + 2), 16) ^ 2;
                decodedHex.append((char) byteValue);
            }
        }
        String padding;
        String decodedHexStr = decodedHex.toString();
        switch (decodedHexStr.length() % 4) {
            case 2 -> padding = "==";
            case 3 -> padding = "=";
            default -> padding = "";
        }
        String base64Padded = decodedHexStr + padding;
        String decodedBytes = new String(Base64.decode(base64Padded, Base64.DEFAULT));
        decodedBytes = decodedBytes.substring(0, decodedBytes.length() - 5);
        String reversed = new StringBuilder(decodedBytes).reverse().toString();
        char[] chars = reversed.toCharArray();
        for (int i = 0; i < chars.length - 1; i += 2) {
            char temp = chars[i];
            chars[i] = chars[i + 1];
            chars[i + 1] = temp;
        }
        String intermediate = new String(chars);
        String finalDecoded = intermediate.substring(0, intermediate.length() - 5);
        return value.replace(encoded, finalDecoded);
    }

    /**
     * Fallback method using the view operation - extracts hash from URL
     * @param lulustreamUrl - The lulustream URL to process
     * @param lulustreamId - The video ID extracted from URL
     * @param sourceUrl - The source page URL for referer
     * @param callback - Callback to notify of results
     */
    public static void fallbackViewMethod(
            String lulustreamUrl, String lulustreamId, String sourceUrl, CastDialogs.CastSourceListener callback) {
        tryViewOperation(lulustreamUrl, lulustreamId, sourceUrl, callback);
    }

    public static String extractOrigin(String url) {
        try {
            URI uri = URI.create(url);
            if (uri.getScheme() == null || uri.getHost() == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(uri.getScheme()).append("://").append(uri.getHost());
            if (uri.getPort() != -1) {
                sb.append(':').append(uri.getPort());
            }
            return sb.toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void fallbackDirectAccess(
            String lulustreamUrl, String lulustreamId, String sourceUrl, CastDialogs.CastSourceListener callback) {
        tryDirectLulustream(lulustreamUrl, lulustreamId, sourceUrl, callback);
    }

    public static void tryViewOperation(
            String lulustreamUrl,
            String lulustreamId,
            String sourceUrl,
            final CastDialogs.CastSourceListener callbackListener) {
        String extractedHash = "";

        try {
            // Extract the hash parameter from the URL
            Pattern trpColPatern = Pattern.compile(REGEX_HASH_UUID);
            Matcher matcher = trpColPatern.matcher(lulustreamUrl);
            if (matcher.find()) {
                extractedHash = matcher.group(1);
                Logger7.debug("Extracted hash from URL: %s", extractedHash);
            }
        } catch (Exception e) {
            Logger7.error(e, "Failed to extract hash from URL");
        }

        // Build form parameters for view operation
        Map<String, String> viewParams = new HashMap<>();

        viewParams.put(PARAM_OP, "view");
        viewParams.put(PARAM_FILE_CODE, lulustreamId);
        viewParams.put("hash", extractedHash);
        viewParams.put(PARAM_OP_EMBED, "1");
        viewParams.put(REFERER_KEY, REFERER_EMPTY);
        viewParams.put(PARAM_DOWNLOAD, PARAM_DOWNLOAD_ZERO);

        // Build headers for view operation
        Map<String, String> viewHeaders = new HashMap<>();
        viewHeaders.put(HEADER_ACCEPT, HEADER_VALUE_ALL);
        viewHeaders.put(HEADER_REQUESTED_WITH, HEADER_VALUE_XMLHTTP);
        viewHeaders.put(HEADER_ACCEPT_LANG, HEADER_VALUE_LANG);
        viewHeaders.put(
                HEADER_USER_AGENT, "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Gecko/20100101 Firefox/115.0");
        viewHeaders.put(
                HEADER_CONTENT_TYPE,
                HEADER_VALUE_FORM);
        viewHeaders.put(
                HEADER_ORIGIN,
                lulustreamUrl.substring(0, lulustreamUrl.indexOf("")));
        viewHeaders.put(HEADER_CONNECTION, HEADER_VALUE_KEEP_ALIVE);

        Logger7.debug("Trying alternative method with view operation to %s", lulustreamUrl);

        // Build and execute view operation HTTP request
        HttpRequestBuilder.post(lulustreamUrl)
                .addBodyParameter(viewParams)
                .addHeaders(viewHeaders)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(final String alternativeResponse) {
                        EvalResult alternativeResult = unpackEval(alternativeResponse);
                        if (alternativeResult != null
                                && EvalResult.getStreamUrl(alternativeResult) != null
                                && !EvalResult.getStreamUrl(alternativeResult).isEmpty()) {
                            Logger7.info("Alternative method success: %s", EvalResult.getStreamUrl(alternativeResult));
                            resolveLulustreamActivated(
                                    EvalResult.getStreamUrl(alternativeResult),
                                    sourceUrl,
                                    EvalResult.getActivationUrl(alternativeResult),
                                    callbackListener);
                        } else {
                            // Third fallback: Try direct access to the lulustream URL
                            fallbackDirectAccess(lulustreamUrl, lulustreamId, sourceUrl, callbackListener);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Logger7.error(anError, "Network error for alternative lulustream method");
                        // Third fallback: Try direct access to the lulustream URL
                        fallbackDirectAccess(lulustreamUrl, lulustreamId, sourceUrl, callbackListener);
                    }
                });
    }

    public static void fallbackPostLulustream(String lulustreamUrl, CastDialogs.CastSourceListener callback) {
        postLulustreamFileCode(lulustreamUrl, callback);
    }

    /**
     * Fallback method using direct URL access
     * @param lulustreamUrl - The lulustream URL to access
     * @param lulustreamId - The lulustream ID
     * @param sourceUrl - The source page URL for referer
     * @param callbackListener - Callback to notify of results
     */
    public static void tryDirectLulustream(
            String lulustreamUrl,
            String lulustreamId,
            String sourceUrl,
            final CastDialogs.CastSourceListener callbackListener) {
        // Try direct URL access with the lulustream ID

        String directUrl = lulustreamUrl.substring(0, lulustreamUrl.indexOf("")) + ""
                + lulustreamId;
        Logger7.debug("Trying direct URL access: %s", directUrl);

        String directUrlString = directUrl;

        Map<String, String> directHeaders = new HashMap<>();

        directHeaders.put(
                HEADER_USER_AGENT, "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Gecko/20100101 Firefox/115.0");
        directHeaders.put(HEADER_ACCEPT, HEADER_VALUE_HTML);
        directHeaders.put(HEADER_ACCEPT_LANG, HEADER_VALUE_LANG);

        // Execute direct content fetch request
        HttpRequestBuilder.get(directUrlString)
                .addHeaders(directHeaders)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(final String directResponse) {
                        EvalResult directResult = unpackEval(directResponse);
                        if (directResult != null
                                && EvalResult.getStreamUrl(directResult) != null
                                && !EvalResult.getStreamUrl(directResult).isEmpty()) {
                            Logger7.info("Direct URL access success: %s", EvalResult.getStreamUrl(directResult));
                            resolveLulustreamActivated(
                                    EvalResult.getStreamUrl(directResult),
                                    sourceUrl,
                                    EvalResult.getActivationUrl(directResult),
                                    callbackListener);
                        } else {
                            Logger7.warn("All methods failed to extract lulustream URL");
                            callbackListener.onError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Logger7.error(anError, "Network error for direct URL access");
                        callbackListener.onError();
                    }
                });
    }

    public static void resolveLulustreamWithBackend(
            String extractedUrl,
            String sourceUrl,
            String activationUrl,
            CastDialogs.CastSourceListener callbackListener) {
        String streamUrl = normalizeUrl(extractedUrl);
        if (streamUrl == null || streamUrl.isEmpty()) {
            callbackListener.onError();
            return;
        }
        String sourceUrlNoHash = stripHash(sourceUrl);
        String resolvedActivation = resolveRelativeUrl(activationUrl, sourceUrlNoHash);
        // Relative activation URLs are resolved against the source page URL.
        if (resolvedActivation == null || resolvedActivation.isEmpty()) {
            deliverStream(streamUrl, sourceUrlNoHash, callbackListener);
        } else {
            triggerActivationCall(
                    resolvedActivation, sourceUrlNoHash, () -> deliverStream(streamUrl, sourceUrlNoHash, callbackListener));
        }
    }

    public static void postLulustreamFileCode(String url, CastDialogs.CastSourceListener callbackListener) {
        // Extract video ID from URL
        String videoId = extractFileCode(url);
        if (videoId == null || videoId.isEmpty()) {
            Logger7.warn("Could not extract file code from URL: %s", url);
            callbackListener.onError();
            return;
        }

        // Define server candidates
        String[] serverCandidates = {"https://lulu.st", "https://lulustream.com", ""};

        // Try to get server from URL host
        String baseUrl = null;
        try {
            URL urlObj = new URL(url);
            String host = urlObj.getHost();
            if (host != null && !host.isEmpty()) {
                baseUrl = "https://" + host + "";
            }
        } catch (Exception e) {
            Logger7.error(e, "Error parsing URL");
        }

        // If host detection fails, use first candidate
        if (baseUrl == null) {
            baseUrl = serverCandidates[0] + "";
        }

        Logger7.debug("Trying POST to %s with file code %s", baseUrl, videoId);

        // Build form parameters for LuluStream POST request
        Map<String, String> postParams = new HashMap<>();
        postParams.put(PARAM_OP, PARAM_OP_EMBED);
        postParams.put(PARAM_FILE_CODE, videoId);
        postParams.put(PARAM_AUTO, "1");
        postParams.put(REFERER_KEY, REFERER_EMPTY);

        // Build headers for POST request
        Map<String, String> postHeaders = new HashMap<>();
        postHeaders.put(HEADER_USER_AGENT, DEFAULT_USER_AGENT);
        postHeaders.put(HEADER_ACCEPT, HEADER_VALUE_ALL);
        postHeaders.put(HEADER_ACCEPT_LANG, HEADER_VALUE_LANG);
        postHeaders.put(
                HEADER_CONTENT_TYPE,
                HEADER_VALUE_FORM);
        postHeaders.put(HEADER_REQUESTED_WITH, HEADER_VALUE_XMLHTTP);
        postHeaders.put(HEADER_ORIGIN, baseUrl.substring(0, baseUrl.indexOf("")));
        postHeaders.put(HEADER_CONNECTION, HEADER_VALUE_KEEP_ALIVE);
        postHeaders.put(HEADER_REFERER, url);

        // Execute primary POST request
        final String baseUrlString = baseUrl;
        HttpRequestBuilder.post(baseUrl)
                .addBodyParameter(postParams)
                .addHeaders(postHeaders)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(final String litResponse) {
                        EvalResult result = unpackEval(litResponse);
                        if (processEvalResult(result, url, callbackListener)) {
                            Logger7.info("POST method success for lulustream: %s", EvalResult.getStreamUrl(result));
                        } else {
                            // Try fallback with view operation
                            fallbackViewMethod(baseUrlString, videoId, url, callbackListener);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Logger7.error(anError, "Network error for lulustream POST");
                        // Try fallback with view operation
                        fallbackViewMethod(baseUrlString, videoId, url, callbackListener);
                    }
                });
    }

    public static void triggerActivationCall(String activationUrl, String referer, Runnable andThen) {
        Map<String, String> headers = buildRefererHeaders(referer);
        headers.put(HEADER_REQUESTED_WITH, HEADER_VALUE_XMLHTTP);
        headers.put(HEADER_CONTENT_CACHE, HEADER_VALUE_NO_CACHE);

        HttpRequestBuilder.get(activationUrl).addHeaders(headers).setPriority(Priority.MEDIUM).build().getAsString(new ResponseHandler() {
            @Override
            public void onResponse(String response) {
                Logger7.debug("Lulu activation call completed");
                andThen.run();
            }

            @Override
            public void onError(ANError anError) {
                Logger7.error(anError, "Lulu activation call failed; delivering extracted stream anyway");
                // Activation is best-effort; the extracted stream URL is the product.
                andThen.run();
            }
        });
    }

    public static String unpackLuluEval(String html) {
        String eval = findEvalBlock(html);
        if (eval == null || eval.isEmpty()) {
            Logger7.warn("LuluStream page did not contain packed eval code");
            return null;
        }

        Logger7.debug("Lulu packed eval length: %s", eval.length());

        PackedScript unpacked = new PackedScript(eval);
        if (!unpacked.isPacked() && !unpacked.isPackedVariant()) {
            Logger7.warn("LuluStream JSUnpacker did not detect a supported packed eval");
            return null;
        }

        try {
            String unpackedScript = unpacked.unpack();
            if (unpackedScript != null && !unpackedScript.isEmpty()) {
                Logger7.debug("Successfully unpacked lulustream script");
                return unpackedScript;
            }
            return unpackedScript;
        } catch (RuntimeException e) {
            Logger7.error(e, "Failed to unpack lulustream script");
            return null;
        }
    }

    public static Map<String, String> buildRefererHeaders(String sourceUrl) {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_ACCEPT, HEADER_VALUE_ALL);
        headers.put(HEADER_ACCEPT_LANG, HEADER_VALUE_LANG);
        headers.put(HEADER_CONNECTION, HEADER_VALUE_KEEP_ALIVE);
        headers.put(HEADER_USER_AGENT, DEFAULT_CHROME_AGENT);
        if (sourceUrl != null && !sourceUrl.isEmpty()) {
            headers.put(HEADER_REFERER, sourceUrl);
            String origin = extractOrigin(sourceUrl);
            if (origin != null && !origin.isEmpty()) {
                headers.put(HEADER_ORIGIN, origin);
            }
        }
        return headers;
    }

    public static boolean processEvalSource(
            EvalResult result, String sourceUrl, CastDialogs.CastSourceListener callbackListener) {
        if (result == null) {
            return false;
        }

        String extractedUrl = normalizeUrl(EvalResult.getStreamUrl(result));
        if (extractedUrl == null || extractedUrl.isEmpty()) {
            return false;
        }

        resolveLulustreamWithBackend(extractedUrl, sourceUrl, EvalResult.getActivationUrl(result), callbackListener);
        return true;
    }

    public static boolean resolveBackendLulustream(
            String extractedUrl, String sourceUrl, CastDialogs.CastSourceListener callbackListener) {
        String streamUrl = normalizeUrl(extractedUrl);
        if (streamUrl == null || streamUrl.isEmpty()) {
            return false;
        }
        resolveLulustreamWithBackend(streamUrl, sourceUrl, null, callbackListener);
        return true;
    }

    public static void deliverStream(
            String streamUrl, String sourceUrl, CastDialogs.CastSourceListener callbackListener) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        VideoSource videoSource = new VideoSource();
        videoSource.setType("");
        videoSource.setUrl(streamUrl);
        // Carry the origin page URL so playback players can send the matching Referer header.
        videoSource.setReferer(sourceUrl);
        sources.add(videoSource);
        callbackListener.onSourcesLoaded(sources, false);
    }

    public static String extractFileCode(String url) {
        try {
            String[] parts = url.split(FILE_CODE_URL_SEPARATOR);
            String lastPart = parts[parts.length - 1];

            // Remove query parameters if present
            if (lastPart.contains("?")) {
                return lastPart.split(QUERY_SEPARATOR)[0];
            }
            return lastPart;
        } catch (Exception e) {
            Logger7.error(e, "Error extracting file code");
            return null;
        }
    }

    public static String extractActivationUrl(String streamResponse) {
        if (streamResponse == null || streamResponse.isEmpty()) {
            return null;
        }

        String[] patterns = {
                LULUSTREAM_ACTIVATION_PATTERN,
                LULUSTREAM_ACTIVATION_PATTERN_ESCAPED
        };
        for (String pattern : patterns) {
            try {
                Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                Matcher matcher = compiledPattern.matcher(streamResponse);
                if (matcher.find()) {
                    String url = matcher.group(1)
                            .replace("\\/", "/")
                            .replace("", "&")
                            .replace("", "&")
                            .trim();
                    if (!url.isEmpty()) {
                        Logger7.debug("Found lulustream activation URL: %s", url);
                        return url;
                    }
                }
            } catch (Exception e) {
                Logger7.error(e, "Error with lulustream activation pattern: %s", pattern);
            }
        }

        return null;
    }

    public static String findStreamUrl(String html) {
        // Pattern for lulustream JWPlayer setup
        String streamPattern = LULUSTREAM_STREAM_PATTERN;
        String streamPattern2 = LULUSTREAM_STREAM_PATTERN_FALLBACK;

        // Additional patterns to try
        String[] additionalPatterns = {
                "file\\s*:\\s*[\"']([^\"']+)[\"']",
                "\"file\"\\s*:\\s*\"([^\"]+)\"",
                "",
                "",
                ""
        };

        // Try first pattern
        String found = matchStreamPattern(html, streamPattern);
        if (found != null) {
            Logger7.debug("Found lulustream URL with pattern %s: %s", streamPattern, found);
            return found;
        }

        // Try second pattern
        found = matchStreamPattern(html, streamPattern2);
        if (found != null) {
            Logger7.debug("Found lulustream URL with pattern %s: %s", streamPattern2, found);
            return found;
        }

        // Try additional patterns
        for (String pattern : additionalPatterns) {
            found = matchStreamPattern(html, pattern);
            if (found != null) {
                Logger7.debug("Found lulustream URL with pattern %s: %s", pattern, found);
                return found;
            }
        }

        return null;
    }

    public static String lastPathSegment(String url) {
        String[] segments = url.split(FILE_CODE_URL_SEPARATOR);
        return segments[segments.length - 1];
    }

    public static void resolveHost(
            final String url, final CastDialogs.CastSourceListener callbackListener, final Context applicationContext) {

        if (url == null || url.isEmpty()) {
            callbackListener.onError();
            return;
        }

        ((HostResolverApi) CastDialogs.getInstance().create(HostResolverApi.class)).scanUrl(url).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Logger7.warn("HTTP error response: %s", response.errorBody());
                    callbackListener.onError();
                    return;
                }

                UrlScanResult scanResult = (UrlScanResult) response.body();
                String domain = scanResult.getMatchedDomain();
                String extractedUrl = scanResult.getExtractedUrl();
                if (domain == null) {
                    showUnsupportedHost(applicationContext);
                    callbackListener.onError();
                    return;
                }

                try {
                    switch (domain) {
                        case "bigwarp":
                            resolveBigwarp(url, callbackListener);
                            break;
                        case "streamhls":
                            resolveStreamhls(url, callbackListener, applicationContext);
                            break;
                        case "savefiles":
                            resolveSavefiles(url, callbackListener);
                            break;
                        case "rpmhub":
                            fetchAndLogPage(url, callbackListener, applicationContext);
                            break;
                        case "vidguard":
                            resolveVidguard(url, callbackListener);
                            break;
                        case "niikaplayerr":
                            resolveNiikaplayer(url, callbackListener);
                            break;
                        case "vidhide":
                            resolveVidhide(url, callbackListener, applicationContext);
                            break;
                        case "goodstream":
                            resolveGoodstream(url, callbackListener, applicationContext);
                            break;
                        case "mixdrop":
                            resolveMixdrop(url, callbackListener, applicationContext);
                            break;
                        case "lulustream":
                            resolveLulustream(url, extractedUrl, callbackListener);
                            break;
                        case "dropload":
                            resolveDropload(url, callbackListener, applicationContext);
                            break;
                        case "embedwish":
                            resolveEmbedwish(url, callbackListener, applicationContext);
                            break;
                        case "filemoon":
                            resolveFilemoon(url, callbackListener, applicationContext);
                            break;
                        case "mediafire":
                            resolveMediafire(extractedUrl, callbackListener, applicationContext);
                            break;
                        default:
                            showUnsupportedHost(applicationContext);
                            callbackListener.onError();
                            break;
                    }
                } catch (RuntimeException e) {
                    Logger7.error(e, "Host processing crashed for %s", domain);
                    callbackListener.onError();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Logger7.error(t, "API call failed");
                callbackListener.onError();
            }
        });
    }

    public static String matchStreamPattern(String html, String streamPattern) {
        try {
            Pattern trpwmColPatern = Pattern.compile(streamPattern, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher = trpwmColPatern.matcher(html);
            if (matcher.find()) {
                String url = matcher.group(1);
                return normalizeUrl(url);
            }
        } catch (Exception e) {
            Logger7.error(e, "Error with lulustream pattern: %s", streamPattern);
        }
        return null;
    }

    // Helper methods for regex parsing and processing
    public static String findFileUrl(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_FILE_JS, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findSourcesFile(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_SOURCES, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String stripMarkup(String value) {
        if (value.contains("") || value.contains("")) {
            return value.replace("", "").replace("", "");
        }
        return value;
    }

    public static String findEvalBlock(String html) {
        Matcher matcher = Pattern.compile(REGEX_EVAL, Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    public static void resolveLulustreamActivated(
            String extractedUrl,
            String sourceUrl,
            String activationUrl,
            CastDialogs.CastSourceListener callbackListener) {
        resolveLulustreamWithBackend(extractedUrl, sourceUrl, activationUrl, callbackListener);
    }

    public static String findIframeSrc(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_REDIRECT, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static boolean processEvalResult(
            EvalResult result, String sourceUrl, CastDialogs.CastSourceListener callbackListener) {
        return processEvalSource(result, sourceUrl, callbackListener);
    }

    public static String findFileUrlQuoted(String html) {
        Matcher matcher = Pattern.compile(REGEX_FILE_QUOTED, Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findFileUrlAlt(String responseString) {
        return findFileUrl(responseString);
    }

    public static String findFileUrlEqZero(String html) {
        Matcher matcher = Pattern.compile(REGEX_EQ_ZERO, Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findSourcesUrl(String responseString) {
        return findSourcesFile(responseString);
    }

    public static EvalResult unpackEvalSource(String html) {
        if (html == null || html.isEmpty()) {
            return null;
        }

        String unpackedScript = unpackLuluEval(html);
        if (unpackedScript == null || unpackedScript.isEmpty() || unpackedScript.equals(html)) {
            Logger7.warn("LuluStream eval unpacker did not return a playable source");
            return null;
        }

        logChunked("Lulu unpacked eval result", unpackedScript);
        String extractedUrl = findStreamUrl(unpackedScript);
        if (extractedUrl == null) {
            Logger7.warn("LuluStream eval unpacker did not return a playable source");
            return null;
        }

        String activationUrl = extractActivationUrl(unpackedScript);
        Logger7.debug("Lulu eval extracted stream URL: %s", extractedUrl);
        Logger7.debug("Lulu eval extracted activation URL: %s", activationUrl);
        return new EvalResult(extractedUrl, activationUrl);
    }

    public static String findEvalSection(String responseString) {
        return findEvalBlock(responseString);
    }

    public static String findPlayerSource(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_FILE_ALT, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findIframeAlt(String responseString) {
        return findIframeSrc(responseString);
    }

    public static String findPlayerSourceAlt(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_FILE_NEXT, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findFileUrlFallback(String responseString) {
        return findFileUrlQuoted(responseString);
    }

    public static String findEqZeroQuoted(String html) {
        Matcher matcher = Pattern.compile(REGEX_EQ_ZERO_QUOTED, Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findEqZeroAlt(String responseString) {
        return findFileUrlEqZero(responseString);
    }

    public static String findLinksPattern(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_LINKS).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static EvalResult unpackEval(String html) {
        return unpackEvalSource(html);
    }

    public static String findFirstGroup(String responseString) {
        Matcher matcher = Pattern.compile(REGEX_PACKED, Pattern.MULTILINE).matcher(responseString);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String findNiikaFromEval(String responseString) {
        return findPlayerSource(responseString);
    }

    public static String toAbsoluteUrl(String finalUrl) {
        if (finalUrl.startsWith("//")) {
            return "https:".concat(finalUrl);
        } else if (!finalUrl.startsWith("http")) {
            return "https://".concat(finalUrl);
        }
        return finalUrl;
    }

    public static String findNiikaSource(String responseString) {
        return findPlayerSourceAlt(responseString);
    }

    public static void logChunked(String label, String value) {
        if (value == null) {
            Logger7.debug("%s: null", label);
            return;
        }

        int length = value.length();
        Logger7.debug("%s length=%s", label, length);
        int offset = 0;
        int part = 1;
        while (offset < length) {
            int end = Math.min(length, offset + LULUSTREAM_LOG_CHUNK_SIZE);
            Logger7.debug("%s part %s: %s", label, part, value.substring(offset, end));
            offset = end;
            part++;
        }
    }

    public static String findEqZeroQuotedAlt(final String responseString) {
        return findEqZeroQuoted(responseString);
    }

    public static String stripHash(String url) {
        if (url == null) {
            return "";
        }
        int hashIndex = url.indexOf('#');
        return (hashIndex >= 0 ? url.substring(0, hashIndex) : url).trim();
    }

    public static String findLinksFromEval(String responseString) {
        return findLinksPattern(responseString);
    }

    public static String normalizeUrl(final String url) {
        if (url == null) {
            return null;
        }

        String normalized = url.replace("\\/", "/")
                .replace("", "&")
                .replace("", "&")
                .trim();

        if (normalized.isEmpty()) {
            return null;
        }

        if (normalized.startsWith("http://") || normalized.startsWith("https://") || normalized.startsWith("//")) {
            return toAbsoluteUrl(normalized);
        }

        return null;
    }

    public static String findFirstGroupAlt(String responseString) {
        return findFirstGroup(responseString);
    }

    public static void reportError(Context context, CastDialogs.CastSourceListener callbackListener) {
        if (context != null) {
            String text = "Error";
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
        callbackListener.onError();
    }

    public static StreamResult parseJsonStream(String responseString) throws JSONException {
        JSONObject json = new JSONObject(responseString);
        String stream = json.optString(ATTR_STREAM_JSON, "");
        String hash = json.optString(ATTR_HASH, "");
        return new StreamResult(stream, hash);
    }

    public static void reportFailure(Context context, CastDialogs.CastSourceListener callbackListener) {
        reportError(context, callbackListener);
    }

    public static void extractBigwarpStream(String url, CastDialogs.CastSourceListener callbackListener) {
        HttpRequestBuilder.get(url).build().getAsString(new ResponseHandler() {

            @Override
            public void onError(ANError anError) {
                callbackListener.onError();
            }

            @Override
            public void onResponse(String html) {
                String finalUrl = findFileUrlAlt(html);

                ArrayList<VideoSource> sources = new ArrayList<>();
                if (finalUrl != null) {
                    Logger7.info("URL IS :%s", finalUrl);
                    VideoSource videoSource = new VideoSource();
                    videoSource.setType("Normal");
                    videoSource.setUrl(finalUrl);
                    sources.add(videoSource);
                }

                if (sources.isEmpty()) {
                    callbackListener.onError();
                } else {
                    callbackListener.onSourcesLoaded(sources, false);
                }
            }
        });
    }

    public static StreamResult parseJsonStreamAlt(String responseString) throws JSONException {
        return parseJsonStream(responseString);
    }

    public static void extractDroploadStream(
            String url, CastDialogs.CastSourceListener callbackListener, Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callbackListener.onError();
                    }

                    @Override
                    public void onResponse(final String doc) {
                        PackedScript unpacked = new PackedScript(findEvalSection(doc));
                        Logger7.info("", unpacked.unpack());
                        if (unpacked.isPacked()) {
                            String finalUrl = findSourcesUrl(unpacked.unpack());
                            Logger7.info("", finalUrl);
                            if (finalUrl == null || finalUrl.isEmpty()) {
                                Logger7.warn("Failed to extract niikaplayerr stream URL");
                                callbackListener.onError();
                            } else {
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                VideoSource videoSource = new VideoSource();
                                videoSource.setType("Normal");
                                videoSource.setUrl(resolveAbsoluteUrl(finalUrl));
                                sources.add(videoSource);
                                callbackListener.onSourcesLoaded(sources, false);
                            }
                        } else {
                            reportFailure(context, callbackListener);
                        }
                    }
                });
    }

    public static void resolveBigwarp(String url, CastDialogs.CastSourceListener callbackListener) {
        extractBigwarpStream(url, callbackListener);
    }

    public static void extractEmbedwishStream(
            String url, CastDialogs.CastSourceListener callbackListener, Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callbackListener.onError();
                    }

                    @Override
                    public void onResponse(final String litResponse) {
                        PackedScript unpacked = new PackedScript(findEvalSection(litResponse));
                        Logger7.info("", unpacked.unpack());
                        if (unpacked.isPacked()) {
                            String finalUrl = findLinksFromEval(unpacked.unpack());
                            Logger7.info("Extracted Links is : %s", finalUrl);
                            if (finalUrl == null || finalUrl.isEmpty()) {
                                Logger7.warn("Failed to extract niikaplayerr stream URL");
                                callbackListener.onError();
                            } else {
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                VideoSource videoSource = new VideoSource();
                                videoSource.setType("Normal");
                                videoSource.setUrl(finalUrl);
                                sources.add(videoSource);
                                callbackListener.onSourcesLoaded(sources, false);
                            }
                        } else {
                            reportFailure(context, callbackListener);
                        }
                    }
                });
    }

    public static void resolveDropload(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractDroploadStream(url, callbackListener, applicationContext);
    }

    public static void extractFilemoonStream(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        HttpRequestBuilder.get(url).setPriority(Priority.HIGH).build().getAsString(new ResponseHandler() {

            @Override
            public void onError(ANError anError) {
                Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                callbackListener.onError();
            }

            @Override
            public void onResponse(final String responseString) {
                String redirectUrl = findIframeAlt(responseString);

                if (redirectUrl == null || redirectUrl.isEmpty()) {
                    reportFailure(applicationContext, callbackListener);
                } else {
                    HttpRequestBuilder.get(redirectUrl)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new ResponseHandler() {

                                @Override
                                public void onError(ANError anError) {
                                    Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                                    callbackListener.onError();
                                }

                                @Override
                                public void onResponse(String response) {
                                    PackedScript unpacked = new PackedScript(findEvalSection(response));
                                    Logger7.info("", unpacked.unpack());
                                    if (unpacked.isPacked()) {
                                        String finalUrl = findFileUrlFallback(unpacked.unpack());
                                        Logger7.info("", finalUrl);
                                        if (finalUrl == null || finalUrl.isEmpty()) {
                                            Logger7.warn("Failed to extract niikaplayerr stream URL");
                                            callbackListener.onError();
                                        } else {
                                            ArrayList<VideoSource> sources = new ArrayList<>();
                                            VideoSource videoSource = new VideoSource();
                                            videoSource.setType("Normal");
                                            videoSource.setUrl(finalUrl);
                                            sources.add(videoSource);
                                            callbackListener.onSourcesLoaded(sources, false);
                                        }
                                    } else {
                                        reportFailure(applicationContext, callbackListener);
                                    }
                                }
                            });
                }
            }
        });
    }

    public static void resolveFilemoon(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractFilemoonStream(url, callbackListener, applicationContext);
    }

    public static void extractGoodstreamStream(
            final String url, final CastDialogs.CastSourceListener callback, final Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {

                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onResponse(final String document) {
                        ArrayList<VideoSource> sources = new ArrayList<>();
                        String sourceUrl = findEqZeroAlt(document);
                        if (sourceUrl == null || sourceUrl.isEmpty()) {
                            reportFailure(context, callback);
                        } else {
                            Logger7.info("URI %s", sourceUrl);
                            VideoSource videoSource = new VideoSource();
                            videoSource.setType("Normal");
                            videoSource.setUrl(sourceUrl);
                            sources.add(videoSource);
                            if (sources.isEmpty()) {
                                callback.onError();
                            } else {
                                callback.onSourcesLoaded(sources, false);
                            }
                        }
                    }
                });
    }

    public static void resolveEmbedwish(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractEmbedwishStream(url, callbackListener, applicationContext);
    }

    public static void resolveLulustream(
            String url, String extractedUrl, CastDialogs.CastSourceListener callbackListener) {
        Logger7.debug("Processing lulustream URL: %s", url);

        if (resolveBackendLulustream(extractedUrl, url, callbackListener)) {
            Logger7.debug("Using backend extracted lulustream URL");
            return;
        }

        // Build headers for lulustream GET request
        Map<String, String> lulustreamHeaders = new HashMap<>();
        lulustreamHeaders.put(
                HEADER_USER_AGENT, DEFAULT_CHROME_AGENT);
        lulustreamHeaders.put(HEADER_ACCEPT, HEADER_VALUE_HTML);
        lulustreamHeaders.put(HEADER_ACCEPT_LANG, HEADER_VALUE_LANG);
        lulustreamHeaders.put(HEADER_CACHE_CONTROL, HEADER_VALUE_NO_CACHE);
        lulustreamHeaders.put(HEADER_PRAGMA, HEADER_VALUE_NO_CACHE);
        lulustreamHeaders.put(HEADER_CONNECTION, HEADER_VALUE_KEEP_ALIVE);

        // Execute HTTP GET request
        HttpRequestBuilder.get(url).addHeaders(lulustreamHeaders).build().getAsString(new ResponseHandler() {
            @Override
            public void onResponse(final String htmlResponse) {
                EvalResult result = unpackEval(htmlResponse);
                if (processEvalResult(result, url, callbackListener)) {
                    Logger7.info("GET eval-unpacked lulustream URL: %s", EvalResult.getStreamUrl(result));
                    return;
                }
                fallbackPostLulustream(url, callbackListener);
            }

            @Override
            public void onError(ANError anError) {
                Logger7.error(anError, "Network error for lulustream GET");
                // Try POST fallback method
                fallbackPostLulustream(url, callbackListener);
            }
        });
    }

    public static void resolveGoodstream(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractGoodstreamStream(url, callbackListener, applicationContext);
    }

    public static void extractMediafireStream(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        ArrayList<VideoSource> sources = new ArrayList<>();

        if (url != null) {
            Logger7.info("URL IS :%s", url);
            VideoSource videoSource = new VideoSource();
            videoSource.setType("Normal");
            videoSource.setUrl(url);
            sources.add(videoSource);
        }

        if (sources.isEmpty()) {
            callbackListener.onError();
        } else {
            callbackListener.onSourcesLoaded(sources, false);
        }
    }

    public static void resolveMediafire(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractMediafireStream(url, callbackListener, applicationContext);
    }

    /***
     * @Extractor Mixdrop Stream Logic
     */
    public static void extractMixdropStream(
            String url, CastDialogs.CastSourceListener callbackListener, Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callbackListener.onError();
                    }

                    @Override
                    public void onResponse(final String response) {
                        PackedScript unpacked = new PackedScript(findEvalSection(response));
                        Logger7.info("", unpacked.unpack());
                        if (unpacked.isPacked()) {
                            String finalUrl = findNiikaFromEval(unpacked.unpack());
                            Logger7.info("", finalUrl);
                            if (finalUrl == null || finalUrl.isEmpty()) {
                                Logger7.warn("Failed to extract niikaplayerr stream URL");
                                callbackListener.onError();
                            } else {
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                VideoSource videoSource = new VideoSource();
                                videoSource.setType("Normal");
                                videoSource.setUrl(resolveAbsoluteUrl(finalUrl));
                                sources.add(videoSource);
                                callbackListener.onSourcesLoaded(sources, false);
                            }
                        } else {
                            reportFailure(context, callbackListener);
                        }
                    }
                });
    }

    public static void resolveMixdrop(
            String url, CastDialogs.CastSourceListener callbackListener, Context applicationContext) {
        extractMixdropStream(url, callbackListener, applicationContext);
    }

    /**
     * @Extractor for niikaplayerr.com
     * @param url - The niikaplayerr URL to process
     * @param callbackListener - Callback to notify of results
     */
    public static void extractNiikaplayerStream(String url, CastDialogs.CastSourceListener callbackListener) {
        Logger7.debug("Processing niikaplayerr URL: %s", url);

        // Simple GET request to niikaplayerr.com
        HttpRequestBuilder.get(url).build().getAsString(new ResponseHandler() {
            @Override
            public void onResponse(String htmlResponse) {
                String niikaSource = findNiikaSource(htmlResponse);
                if (niikaSource != null && !niikaSource.isEmpty()) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    VideoSource videoSource = new VideoSource();
                    videoSource.setType("Normal");
                    videoSource.setUrl(niikaSource);
                    sources.add(videoSource);
                    callbackListener.onSourcesLoaded(sources, false);
                } else {
                    Logger7.warn("Failed to extract niikaplayerr stream URL");
                    callbackListener.onError();
                }
            }

            @Override
            public void onError(ANError anError) {
                Logger7.error(anError, "Network error for niikaplayerr");
                callbackListener.onError();
            }
        });
    }

    public static void resolveNiikaplayer(String url, CastDialogs.CastSourceListener callbackListener) {
        extractNiikaplayerStream(url, callbackListener);
    }

    /**
     * Fetches the page and only logs the response; no source is delivered on success.
     */
    public static void logPageBody(
            final String url, final CastDialogs.CastSourceListener callback, final Context context) {
        HttpRequestBuilder.get(url)
                .setPriority(Priority.HIGH)
                .setUserAgent(DEFAULT_X11_AGENT)
                .build()
                .getAsString(new ResponseHandler() {

                    @Override
                    public void onError(ANError anError) {
                        Log.e(TAG, "Error fetching URL: " + anError.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger7.info(response);
                    }
                });
    }

    public static final class EvalResult {
        public final String streamUrl;
        public final String activationUrl;

        public EvalResult(String streamUrl, String activationUrl) {
            this.streamUrl = streamUrl;
            this.activationUrl = activationUrl;
        }

        public static String getActivationUrl(EvalResult result) {
            return result.activationUrl;
        }

        public static String getStreamUrl(EvalResult result) {
            return result.streamUrl;
        }
    }

    public static class StreamResult {
        public String stream;

        public String hash;

        public StreamResult(String stream, String hash) {
            this.stream = stream;
            this.hash = hash;
        }

        public String getStream() {
            return this.stream;
        }
    }
}
