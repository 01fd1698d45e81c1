/*
 * Callback pair for a network request that ends with either a parsed JSON object or an ANError.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JsonRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
