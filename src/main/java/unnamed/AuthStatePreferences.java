/*
 * Persists an OpenID AuthState as a JSON string under the "state" key of a store named
 * "AuthState". Reads and writes share one ReentrantLock, so a read never interleaves with a write
 * on the same instance. A read falls back to a fresh AuthState when nothing is stored or the JSON
 * can't be parsed, and writing null removes the key.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.paypal.openid.AuthState;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class AuthStatePreferences extends SharedPreferencesStore {

    public static final String TAG = "AuthStatePreferences";

    /**
     * Each instance has its own lock, so two instances over the same store don't exclude each
     * other.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public AuthStatePreferences(Context context) {
        super(context, "AuthState");
    }

    public AuthState getAuthState() {
        lock.lock();
        try {
            String currentState = super.getString("state", null );
            // A missing key yields an empty AuthState rather than null, so callers never receive
            // null.
            if (null == currentState) {
                return new AuthState();
            } else {
                try {
                    return AuthState.jsonDeserialize(new org.json.JSONObject(currentState));
                } catch (JSONException ex) {
                    // The unreadable stored value is not removed here; it stays until the next
                    // setAuthState overwrites or removes it.
                    Log.w(TAG, "Failed to deserialize stored auth state - discarding");
                    return new AuthState();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void setAuthState(AuthState state) {
        lock.lock();
        try {
            if (null == state) {
                super.remove("state");
            } else {
                super.putString( "state", state.jsonSerializeString() );
            }
        } catch (Exception e) {
            throw new IllegalStateException("Failed to write state to shared prefs", e);
        } finally {
            lock.unlock();
        }
    }
}
