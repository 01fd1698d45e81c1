// Stand-in for jsoup's HttpConnection request and response types; only the members the copied code calls.
package unnamed;

public final class ConnectionSettings {
    public interface RequestData {
        javax.net.ssl.SSLSocketFactory socketFactory();
        java.net.Proxy proxy();
    }
    public interface ResponseData {}
}
