/*
 * Picks how an HTTP request is executed. The class initializer looks up the HttpClient-based
 * executor by reflection once. createConnection uses it unless the jsoup.useHttpClient system
 * property (default true) turns it off, the request has its own socket factory, or the proxy is
 * SOCKS. If the class is missing or construction throws, it falls back to
 * DefaultConnectionExecutor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.net.Proxy;

public abstract class ConnectionFactory {
    public static Constructor clientConstructor;

    static {
        try {
            clientConstructor = Class.forName("org.jsoup.helper.HttpClientExecutor").getConstructor(ConnectionSettings.RequestData.class, ConnectionSettings.ResponseData.class);
        } catch (Exception ignored) {
            // A null here means every call builds DefaultConnectionExecutor.
            clientConstructor = null;
        }
    }

    public static ConnectionExecutor createConnection(ConnectionSettings.RequestData request, ConnectionSettings.ResponseData response) {
        boolean parseBoolean = Boolean.parseBoolean(System.getProperty("jsoup.useHttpClient", "true"));
        if (request.socketFactory() != null) {
            parseBoolean = false;
        }
        Proxy proxy = request.proxy();
        if (proxy != null) {
            Proxy.Type type = proxy.type();
            Proxy.Type type2 = Proxy.Type.SOCKS;
            // the HttpClient-based executor is not used with SOCKS proxies
            if (type == type2) {
                parseBoolean = false;
            }
        }
        Constructor constructor = clientConstructor;
        if (constructor != null && parseBoolean) {
            try {
                return (ConnectionExecutor) constructor.newInstance(request, response);
            } catch (Exception ignored) {
            }
        }
        // Also reached when the reflective construction throws, since that exception is swallowed.
        return new DefaultConnectionExecutor(request, response);
    }
}
