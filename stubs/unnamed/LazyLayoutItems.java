// Stand-in for Compose foundation's LazyLayoutPrefetchState (its prefetch scheduler and handle provider are internal in foundation), written from its callers: the prefetch scope a lazy layout binds.
package unnamed;

import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public class LazyLayoutItems {
    private LazyLayoutScope scope;
    private PrefetchScheduler workScheduler;

    /** The scheduler set on the state, or null for the composition's default. */
    public PrefetchScheduler getWorkScheduler() { return workScheduler; }

    public LazyLayoutScope getScope() { return scope; }

    public void setScope(LazyLayoutScope scope) { this.scope = scope; }
}
