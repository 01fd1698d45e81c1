// Stand-in for androidx.browser.customtabs.CustomTabsClient (its constructor is package-private in the served browser
// 1.8.0, so the copied connection cannot build one): the service, its component and the application context.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

public abstract class TabsServiceClient {
    private final ICustomTabsService service;
    private final ComponentName componentName;
    private final Context applicationContext;

    protected TabsServiceClient(ICustomTabsService service, ComponentName componentName, Context applicationContext) {
        this.service = service;
        this.componentName = componentName;
        this.applicationContext = applicationContext;
    }
}
