// Stand-in for Compose foundation's LazyLayoutPrefetchState (compose foundation is not on the class path), written from its callers: the prefetch scope a lazy layout binds.
package unnamed;

public class LazyLayoutItems {
    private LazyLayoutScope scope;

    public LazyLayoutScope getScope() { return scope; }

    public void setScope(LazyLayoutScope scope) { this.scope = scope; }
}
