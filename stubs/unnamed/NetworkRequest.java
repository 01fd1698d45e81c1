// Stand-in for Fast Android Networking's ANRequest (library not served): what a network call is built from (URL,
// method, headers, body, tag, client, download target, progress listeners) and the running call.
// Only the members the copied code calls.
package unnamed;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class NetworkRequest {
    /** Receives the bytes moved so far and the total (-1 when unknown). */
    public interface ProgressListener {
        void onProgress(long bytesSoFar, long totalBytes);
    }

    private final int method;
    private final String url;
    private String userAgent;
    private Headers headers;
    private Object tag;
    private OkHttpClient okHttpClient;
    private RequestBody requestBody;
    private RequestBody multiPartRequestBody;
    private String dirPath;
    private String fileName;
    private ProgressListener downloadProgressListener;
    private ProgressListener uploadProgressListener;
    private Call call;
    private boolean finished;

    /** method: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS. */
    public NetworkRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Object getTag() {
        return tag;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public RequestBody getMultiPartRequestBody() {
        return multiPartRequestBody;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public ProgressListener getDownloadProgressListener() {
        return downloadProgressListener;
    }

    public ProgressListener getUploadProgressListener() {
        return uploadProgressListener;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /** Marks the request done. */
    public void finish() {
        finished = true;
    }
}
