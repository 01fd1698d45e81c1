/*
 * Finds the LifecycleOwner for a view by walking up the view tree through a tag, and sets that
 * tag.
 */
package unnamed;

import androidx.lifecycle.runtime.R;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewLifecycleKt {
    /**
     * Checks the view first, then each ancestor from n7o.a, and returns the first
     * view_tree_lifecycle_owner tag that is a LifecycleOwner. A tag of another type is skipped. A
     * null view or a parent that is not a View ends the walk with null.
     */
    public static final LifecycleOwner findViewLifecycleOwner(View view) {
        View nextView = view;
        while (true) {
            View current = nextView;
            if (current != null) {
                Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
                LifecycleOwner candidate = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
                if (candidate != null) {
                    return candidate;
                }
                ViewParent parent = n7o.a(current);
                nextView = parent instanceof View ? (View) parent : null;
            } else {
                return null;
            }
        }
    }

    public static final void setViewLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }
}
