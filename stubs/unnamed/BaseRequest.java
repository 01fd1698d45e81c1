// Stand-in for a networking library request base; only the members the copied code calls.
package unnamed;

public class BaseRequest {
    public BaseRequest(RequestConfig config, String url, String method, String body, RequestCallbacks.Listener listener) {}
}
