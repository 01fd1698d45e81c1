// Stand-in for jurl's default URL parser (jurl is not served): splits a URL with java.net.URI into the parts
// the copied ParsedUrl keeps.
package unnamed;

import com.anthonynsimon.url.exceptions.MalformedURLException;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlParser implements UrlParserContract {
    @Override
    public ParsedUrl parse(String url) throws MalformedURLException {
        if (url == null) {
            throw new MalformedURLException("url is null");
        }
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new MalformedURLException(e.getMessage(), e);
        }
        if (uri.isOpaque()) {
            // e.g. "mailto:a@b?subject=x": the part after the scheme, with the query kept apart
            String ssp = uri.getRawSchemeSpecificPart();
            int q = ssp.indexOf('?');
            return new ParsedUrl(uri.getScheme(), null, null, null, null, null,
                    q < 0 ? null : ssp.substring(q + 1), uri.getFragment(), q < 0 ? ssp : ssp.substring(0, q));
        }
        String username = null;
        String password = null;
        String userInfo = uri.getUserInfo();
        if (userInfo != null) {
            int colon = userInfo.indexOf(':');
            username = colon < 0 ? userInfo : userInfo.substring(0, colon);
            password = colon < 0 ? null : userInfo.substring(colon + 1);
        }
        String hostAndPort = uri.getHost() == null ? null : uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return new ParsedUrl(uri.getScheme(), username, password, hostAndPort, uri.getPath(), null,
                uri.getRawQuery(), uri.getFragment(), null);
    }
}
