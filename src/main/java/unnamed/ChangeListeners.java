/*
 * Holds a list of two-argument listener functions, a separate pending list and an enabled flag,
 * all publicly exposed and mutable. addListener appends without checking for duplicates, and it
 * neither consults the enabled flag nor touches the pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChangeListeners {
    public final List listeners = new ArrayList();
    public final List pending = new ArrayList();
    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    public final List getPending() {
        return pending;
    }

    public final List getListeners() {
        return listeners;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void addListener(Function2 listener) {

        listeners.add(listener);
    }
}
