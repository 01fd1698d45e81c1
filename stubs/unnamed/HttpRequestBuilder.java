// Stand-in for Fast Android Networking's AndroidNetworking and its request builder (library not
// served): GET/POST string requests run on OkHttp's dispatcher, answers delivered on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String url;
    private final boolean post;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    /**
     * The priority is stored but never read when the request runs, unlike Fast Android Networking,
     * which uses it to order requests on its executor.
     */
    private Priority priority = Priority.MEDIUM;

    private HttpRequestBuilder(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public static HttpRequestBuilder get(String url) {
        return new HttpRequestBuilder(url, false);
    }

    /** Same as get(url). */
    public static HttpRequestBuilder forUrl(String url) {
        return get(url);
    }

    /** Same as get(url). */
    public static HttpRequestBuilder create(String url) {
        return get(url);
    }

    public static HttpRequestBuilder post(String url) {
        return new HttpRequestBuilder(url, true);
    }

    public HttpRequestBuilder setUserAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder addHeaders(Map<String, String> values) {
        if (values != null) headers.putAll(values);
        return this;
    }

    /** Same as addHeaders(values). */
    public HttpRequestBuilder setHeaders(Map<String, String> values) {
        return addHeaders(values);
    }

    public HttpRequestBuilder addBodyParameter(Map<String, String> values) {
        if (values != null) bodyParameters.putAll(values);
        return this;
    }

    public HttpRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public StringRequest build() {
        return new StringRequest(this);
    }

    /** A built request; each of its three entry points runs it once. */
    public static class StringRequest {
        private final HttpRequestBuilder builder;

        StringRequest(HttpRequestBuilder builder) {
            this.builder = builder;
        }

        public void getAsString(ResponseHandler handler) {
            run(handler);
        }

        public void execute(ResponseHandler handler) {
            run(handler);
        }

        public void enqueue(ResponseHandler handler) {
            run(handler);
        }

        private void run(final ResponseHandler handler) {
            final Handler main = new Handler(Looper.getMainLooper());
            Request.Builder request;
            try {
                request = new Request.Builder().url(builder.url);
            } catch (IllegalArgumentException e) {
                main.post(() -> handler.onError(new ANError(e.getMessage())));
                return;
            }
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                if (header.getValue() != null) request.header(header.getKey(), header.getValue());
            }
            if (builder.post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> parameter : builder.bodyParameters.entrySet()) {
                    if (parameter.getValue() != null) form.add(parameter.getKey(), parameter.getValue());
                }
                request.post(form.build());
            }
            CLIENT.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> handler.onError(new ANError(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String body;
                    try {
                        body = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        main.post(() -> handler.onError(new ANError(e.getMessage())));
                        return;
                    } finally {
                        response.close();
                    }
                    if (response.isSuccessful()) {
                        main.post(() -> handler.onResponse(body));
                    } else {
                        // A non-2xx answer reaches the handler as an ANError whose message is the
                        // body, with no status code set, unlike Fast Android Networking, which
                        // records the code and the error body.
                        main.post(() -> handler.onError(new ANError(body)));
                    }
                }
            });
        }
    }
}
