/*
 * Receives the outcomes of connecting to and authenticating with a service: a connection, a
 * connection failure, an authentication token or failure code, and an Odt-unsupported signal.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceCallback {

    void onIgniteServiceAuthenticated(String token);

    void onIgniteServiceAuthenticationFailed(String code);

    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onIgniteServiceConnectionFailed(String errorMsg);

    void onOdtUnsupported();
}
