// Stand-in for Fast Android Networking's StringRequestListener (library not served): the callback
// of HttpRequestBuilder's string requests.
package unnamed;

import com.androidnetworking.error.ANError;

public interface ResponseHandler {
    void onResponse(String response);

    void onError(ANError anError);
}
