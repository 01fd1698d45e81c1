/*
 * Immutable pair of a list-diffing item callback and an enabled flag, read through getters.
 */
package unnamed;

public final class DiffConfig {
    public final androidx.recyclerview.widget.DiffUtil.ItemCallback callback;
    public final boolean enabled;

    public DiffConfig(androidx.recyclerview.widget.DiffUtil.ItemCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    public final androidx.recyclerview.widget.DiffUtil.ItemCallback getCallback() {
        return this.callback;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
