// Stand-in for Fast Android Networking's AndroidNetworking under its obfuscated name (library not
// served): a(url) is get(url), v is setUserAgent, s is build, p is getAsString.
package unnamed;

import com.androidnetworking.error.ANError;

public class x20 {
    private final HttpRequestBuilder builder;

    private x20(HttpRequestBuilder builder) {
        this.builder = builder;
    }

    public static x20 a(String url) {
        return new x20(HttpRequestBuilder.get(url));
    }

    public x20 v(String userAgent) {
        builder.setUserAgent(userAgent);
        return this;
    }

    public Request s() {
        return new Request(builder.build());
    }

    public static class Request {
        private final HttpRequestBuilder.StringRequest request;

        Request(HttpRequestBuilder.StringRequest request) {
            this.request = request;
        }

        public void p(final rgl listener) {
            request.getAsString(new ResponseHandler() {
                @Override
                public void onResponse(String response) {
                    listener.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    listener.a(anError);
                }
            });
        }
    }
}
