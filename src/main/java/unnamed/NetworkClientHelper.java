/*
 * Runs OkHttp requests synchronously for NetworkRequest objects in three flavors: file downloads
 * with progress, general method calls, and multipart uploads with progress. Each builds a Request,
 * applies headers through applyHeaders, picks either the request's own client or the shared static
 * client, stores the Call on the request, executes it and calls request.finish. Downloads and
 * general calls also time network (non-cache) responses, feed BandwidthEstimator and report
 * analytics. IOExceptions become ANError.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

import com.androidnetworking.error.ANError;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class NetworkClientHelper {

    /**
     * Initialized through getClient while client is still null, so it starts as a default client
     * with no cache until setClient or initClient replaces it.
     */
    public static OkHttpClient client = getClient();
    /**
     * Fallback User-Agent for requests that carry none; while it is null, applyHeaders adds none
     * of its own.
     */
    public static String userAgent = null;

    public static void applyHeaders(Request.Builder builder, NetworkRequest request) {
        // Apply default or request-specific User-Agent
        if (request.getUserAgent() != null) {
            builder.addHeader("User-Agent", request.getUserAgent());
        } else if (userAgent != null) {
            // Writing the fallback back into the request lets the re-add below restore it after
            // builder.headers replaces the header set.
            request.setUserAgent(userAgent);
            builder.addHeader("User-Agent", userAgent);
        }

        // Apply any additional headers
        Headers headers = request.getHeaders();
        if (headers != null) {
            // Request.Builder.headers replaces every header set so far, including a User-Agent
            // added above.
            builder.headers(headers);

            // If user-agent wasn't already added, add it
            if (request.getUserAgent() != null && !headers.names().contains("User-Agent")) {
                builder.addHeader("User-Agent", request.getUserAgent());
            }
        }
    }

    /**
     * Returns a fresh default client when none is set, without storing it.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            return buildDefaultClient();
        }
        return client;
    }

    /**
     * 60-second connect, read and write timeouts and no cache, so client.cache() is null until
     * initClient runs.
     */
    public static OkHttpClient buildDefaultClient() {
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static Response executeDownload(final NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            applyHeaders(builder, request);
            builder = builder.get();

            if (request.getTag() != null) {
                builder.tag(request.getTag());
            }

            Request okHttpRequest = builder.build();

            Call okHttpCall;
            if (request.getOkHttpClient() != null) {
                // The request's own client keeps its settings but takes the shared client's cache.
                // The network interceptor wraps each network response body in
                // ProgressResponseBody, so reading it reports progress to the download listener.
                OkHttpClient clientClone = request.getOkHttpClient().newBuilder()
                        .cache(client.cache())
                        .addNetworkInterceptor(chain -> {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), request.getDownloadProgressListener())).build();
                        }).build();
                okHttpCall = clientClone.newCall(okHttpRequest);
            } else {
                OkHttpClient clientClone = client.newBuilder()
                        .addNetworkInterceptor(chain -> {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), request.getDownloadProgressListener())).build();
                        }).build();
                okHttpCall = clientClone.newCall(okHttpRequest);
            }
            request.setCall(okHttpCall);

            // Measure actual bytes and time for bandwidth
            long startTime = System.currentTimeMillis();
            // TrafficStats.getTotalRxBytes counts bytes received by the whole device and returns
            // -1 when unsupported, so the difference can include other traffic received during the
            // call.
            long startBytes = TrafficStats.getTotalRxBytes();

            Response okHttpResponse = request.getCall().execute();

            // The file is written before endTime is read, so timeTakenMs covers both the transfer
            // and the disk write.
            NetworkUtils.saveFile(okHttpResponse, request.getDirPath(), request.getFileName());

            long endTime = System.currentTimeMillis();
            long timeTakenMs = endTime - startTime;

            // Only responses not served from the cache feed the bandwidth sample and analytics;
            // cache hits just finish the request.
            if (okHttpResponse.cacheResponse() == null) {
                long endBytes = TrafficStats.getTotalRxBytes();
                long actualBytes;
                if (startBytes != -1 && endBytes != -1) {
                    actualBytes = endBytes - startBytes;
                } else {
                    // contentLength is -1 when the server sends no length, and that value is then
                    // used as the sample.
                    actualBytes = okHttpResponse.body().contentLength();
                }

                // Record bandwidth information for downloads
                BandwidthEstimator.getInstance().recordSample(actualBytes, timeTakenMs);

                request.finish();

                // The request size is passed as -1 because a download sends no body.
                NetworkUtils.reportAnalytics(null, timeTakenMs, -1, okHttpResponse.body().contentLength(), false);

                return okHttpResponse;
            } else {
                request.finish();
                return okHttpResponse;
            }
        } catch (IOException ioException) {
            try {
                // Removes a partly written file at dirPath/fileName; a failure while deleting is
                // printed so it does not replace the original IOException.
                File destinationFile = new File(request.getDirPath() + File.separator + request.getFileName());
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw new ANError(ioException);
        }
    }

    public static Response executeRequest(NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            applyHeaders(builder, request);

            RequestBody requestBody = null;
            // Method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS; only POST,
            // PUT, DELETE and PATCH carry a body.
            switch (request.getMethod()) {
                case 0:
                    builder = builder.get();
                    break;
                case 1:
                    requestBody = request.getRequestBody();
                    builder = builder.post(requestBody);
                    break;
                case 2:
                    requestBody = request.getRequestBody();
                    builder = builder.put(requestBody);
                    break;
                case 3:
                    requestBody = request.getRequestBody();
                    builder = builder.delete(requestBody);
                    break;
                case 4:
                    builder = builder.head();
                    break;
                case 5:
                    requestBody = request.getRequestBody();
                    builder = builder.patch(requestBody);
                    break;
                case 6:
                    builder = builder.method("OPTIONS", null);
                    break;
                // Any other code leaves the builder's default method, which is GET in OkHttp.
                default:
                    break;
            }

            if (request.getTag() != null) {
                builder.tag(request.getTag());
            }

            Request okHttpRequest = builder.build();

            Call okHttpCall;
            if (request.getOkHttpClient() != null) {
                // Same cache sharing as in executeDownload, but without a progress interceptor.
                OkHttpClient clientClone = request.getOkHttpClient().newBuilder()
                        .cache(client.cache())
                        .build();
                okHttpCall = clientClone.newCall(okHttpRequest);
            } else {
                okHttpCall = client.newCall(okHttpRequest);
            }
            request.setCall(okHttpCall);

            // Measure actual bytes and time for bandwidth
            long startTime = System.currentTimeMillis();
            long startBytes = TrafficStats.getTotalRxBytes();

            Response okHttpResponse = request.getCall().execute();

            long endTime = System.currentTimeMillis();
            long timeTakenMs = endTime - startTime;

            if (okHttpResponse.cacheResponse() == null) {
                long endBytes = TrafficStats.getTotalRxBytes();
                long actualBytes;
                // Calculate the difference in received bytes if possible
                if (startBytes != -1 && endBytes != -1) {
                    actualBytes = endBytes - startBytes;
                } else {
                    // Fallback to content length if TrafficStats isn't supported
                    actualBytes = okHttpResponse.body().contentLength();
                }

                // Record bandwidth information
                BandwidthEstimator.getInstance().recordSample(actualBytes, timeTakenMs);

                request.finish();

                // The request size is -1 when there is no body or its length is 0. contentLength
                // can throw IOException, which ends in the catch below.
                NetworkUtils.reportAnalytics(null, timeTakenMs, requestBody != null && requestBody.contentLength() != 0 ? requestBody.contentLength() : -1,
                        okHttpResponse.body().contentLength(), false);
                return okHttpResponse;
            } else {
                request.finish();
                return okHttpResponse;
            }
        } catch (IOException ioException) {
            throw new ANError(ioException);
        }
    }

    /**
     * Posts the multipart body wrapped in ProgressRequestBody so writes report to the upload
     * listener. Unlike the other two methods, it records no bandwidth sample or analytics.
     */
    public static Response executeUpload(final NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            applyHeaders(builder, request);

            RequestBody requestBody = request.getMultiPartRequestBody();
            requestBody.contentLength();
            builder = builder.post(new ProgressRequestBody(requestBody, request.getUploadProgressListener()));

            if (request.getTag() != null) {
                builder.tag(request.getTag());
            }

            Request okHttpRequest = builder.build();

            Call okHttpCall;
            if (request.getOkHttpClient() != null) {
                OkHttpClient clientClone = request.getOkHttpClient().newBuilder()
                        .cache(client.cache())
                        .build();
                okHttpCall = clientClone.newCall(okHttpRequest);
            } else {
                okHttpCall = client.newCall(okHttpRequest);
            }
            request.setCall(okHttpCall);

            System.currentTimeMillis();
            Response okHttpResponse = request.getCall().execute();
            System.currentTimeMillis();

            request.finish();
            // The response is handed back unread; its body is left to the caller.
            return okHttpResponse;
        } catch (IOException ioException) {
            throw new ANError(ioException);
        }
    }

    /**
     * Later calls use this client, and per-request clients take its cache.
     */
    public static void setClient(OkHttpClient clientInstance) {
        NetworkClientHelper.client = clientInstance;
    }

    /**
     * Builds the shared client with a 10 * 1024 * 1024 = 10,485,760-byte cache named "cache_an"
     * from NetworkUtils.getCache, and the same 60-second timeouts as the default client.
     */
    public static void initClient(Context context) {
        client = new OkHttpClient()
                .newBuilder()
                .cache(NetworkUtils.getCache(context, 10 * 1024 * 1024, "cache_an"))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

}
