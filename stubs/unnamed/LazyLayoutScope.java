// Stand-in for Compose foundation's lazy-layout prefetch handle provider (foundation is not on the class path), written from its callers: nothing is prefetched, so release has nothing to free.
package unnamed;

public class LazyLayoutScope {
    public final ContentProducer itemContentFactory;
    public final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeLayoutState;
    public final WorkScheduler scheduler;

    public LazyLayoutScope(ContentProducer itemContentFactory, androidx.compose.ui.layout.SubcomposeLayoutState subcomposeLayoutState,
            WorkScheduler scheduler) {
        this.itemContentFactory = itemContentFactory;
        this.subcomposeLayoutState = subcomposeLayoutState;
        this.scheduler = scheduler;
    }

    public void release() {}
}
