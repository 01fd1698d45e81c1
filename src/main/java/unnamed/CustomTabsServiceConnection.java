/*
 * Adapts a ServiceConnection so that, when the Custom Tabs service binds, subclasses receive a
 * TabsServiceClient wrapping the binder's service interface together with the component name and
 * the stored application context. setApplicationContext must be called before the connection
 * completes.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    private Context mApplicationContext;

    public CustomTabsServiceConnection() {
        super();
    }

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // Without a context, no client is built and CoroutineCallGuard.fail is called with the
        // message instead.
        if (this.mApplicationContext != null) {
            this.onCustomTabsServiceConnected(componentName, new TabsServiceClient(android.support.customtabs.ICustomTabsService.Stub.asInterface(binder), componentName, this.mApplicationContext) {});
        } else {
            CoroutineCallGuard.fail("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsServiceClient client);

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
