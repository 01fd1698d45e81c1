// Stand-in for Compose material-ripple's RippleHostMap (package-private in the served material-ripple 1.8.2): the
// two-way map between ripple host keys and the host views assigned to them. Only what the copied code calls.
package unnamed;

import androidx.compose.material.ripple.RippleHostKey;
import androidx.compose.material.ripple.RippleHostView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewAssignments {
    private final Map<RippleHostKey, RippleHostView> keyToView = new LinkedHashMap<>();
    private final Map<RippleHostView, RippleHostKey> viewToKey = new LinkedHashMap<>();

    public void assign(RippleHostKey key, RippleHostView view) {
        keyToView.put(key, view);
        viewToKey.put(view, key);
    }

    public RippleHostView getAssignedView(RippleHostKey key) {
        return keyToView.get(key);
    }

    public RippleHostKey getAssignedItem(RippleHostView view) {
        return viewToKey.get(view);
    }

    public void unassign(RippleHostKey key) {
        RippleHostView view = keyToView.remove(key);
        if (view != null) {
            viewToKey.remove(view);
        }
    }
}
