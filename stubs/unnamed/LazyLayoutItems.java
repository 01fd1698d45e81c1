// Stand-in for Compose foundation's LazyLayoutPrefetchState (compose foundation is not on the class path), written from its callers: the prefetch scope a lazy layout binds.
package unnamed;

public class LazyLayoutItems {
    private LazyLayoutScope scope;
    private WorkScheduler workScheduler;

    /** The scheduler set on the state, or null for the composition's default. */
    public WorkScheduler getWorkScheduler() { return workScheduler; }

    public LazyLayoutScope getScope() { return scope; }

    public void setScope(LazyLayoutScope scope) { this.scope = scope; }
}
