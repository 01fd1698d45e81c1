// Stand-in for androidx.core's ViewTree.getParentOrViewTreeDisjointParent under its obfuscated name (core 1.16+, newer than the served 1.13.1): the view's parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class n7o {
    private n7o() {}

    public static ViewParent a(View view) { return view.getParent(); }
}
