// Stand-in for jsoup's package-private HttpURLConnection executor; only the members the copied code calls.
package unnamed;

public class DefaultConnectionExecutor implements ConnectionExecutor {
    public DefaultConnectionExecutor(ConnectionSettings.RequestData request, ConnectionSettings.ResponseData response) {}
}
