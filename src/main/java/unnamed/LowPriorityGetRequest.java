/*
 * A GET request to the given URL, sent with RequestPriority.LOW and a null last argument.
 */
package unnamed;

public final class LowPriorityGetRequest extends HttpRequest {
    public LowPriorityGetRequest(String url) {
        super(HttpRequest.Method.GET, url, RequestPriority.LOW, null);
    }
}
