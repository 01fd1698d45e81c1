// Stand-in for a library HTTP request; only the members the copied code calls.
package unnamed;

public class HttpRequest {
    public enum Method { GET, POST }
    public HttpRequest(Method method, String url, Object priority, Object body) {}
}
