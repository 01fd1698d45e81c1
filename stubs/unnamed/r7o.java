// Stand-in for androidx.navigationevent's ViewTreeNavigationEventDispatcherOwner lookup under its obfuscated name (navigationevent is not served): nothing in this build sets an owner, so none is found.
package unnamed;

import android.view.View;

public final class r7o {
    private r7o() {}

    public static e5f a(View view) { return null; }
}
