/*
 * JSON helpers that null-check their arguments through getClass() and absorb org.json failures
 * instead of passing them on.
 */
package unnamed;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final Boolean getBooleanOrNull(JSONObject receiver, String key) {
        receiver.getClass();
        key.getClass();
        try {
            // A missing key, or a value that can't be read as a boolean, raises JSONException,
            // which becomes null here.
            return receiver.getBoolean(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final JSONObject putOrLog(JSONObject receiver, String key, Object value) {
        receiver.getClass();
        key.getClass();
        try {
            receiver.put(key, value);
        } catch (JSONException e) {
            // Example: key "price" with a NaN value logs "put (price)" followed by the exception
            // text, and the object is returned without that put applied.
            StringBuilder sb = new StringBuilder();
            sb.append("put ");
            sb.append('(');
            sb.append(key);
            sb.append(')');
            sb.append(e);
            DebugLogger.log(sb.toString(), null, 2, null);
        }
        return receiver;
    }

    public static final byte[] toUtf8Bytes(JSONArray receiver) {
        receiver.getClass();
        String string = receiver.toString();
        string.getClass();
        // Encodes the compact JSON text of the array as UTF-8 bytes.
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }
}
