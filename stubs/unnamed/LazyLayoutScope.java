// Stand-in for Compose foundation's lazy-layout prefetch handle provider (foundation is not on the class path), written from its callers: nothing is prefetched, so release has nothing to free.
package unnamed;

public class LazyLayoutScope {
    public void release() {}
}
