/*
 * Carries one download request's title, URL, cookie, MIME type, target path and optional headers,
 * with getters and a headers setter.
 */
package unnamed;

import java.util.Map;

public class DownloadRequest2 {
    public String url, mimeType, cookie;
    public String title, path;
    public Map headers;

    /**
     * The parameter order (title, url, cookie, mimeType, path) differs from the field order, and
     * headers stays null until setHeaders is called.
     */
    public DownloadRequest2(String title, String url, String cookie, String mimeType, String path) {
        this.title = title;
        this.url = url;
        this.path = path;
        this.mimeType = mimeType;
        this.cookie = cookie;
    }

    public Map getHeaders() {
        return headers;
    }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCookie() {
        return cookie;
    }

    public String getMimeType() {
        return mimeType;
    }
}
