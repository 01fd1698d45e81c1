// Stand-in for Compose foundation's lazy-layout prefetch handle provider (internal in foundation), written from its callers: nothing is prefetched, so release has nothing to free.
package unnamed;

import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public class LazyLayoutScope {
    public final ContentProducer itemContentFactory;
    public final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeLayoutState;
    public final PrefetchScheduler scheduler;

    public LazyLayoutScope(ContentProducer itemContentFactory, androidx.compose.ui.layout.SubcomposeLayoutState subcomposeLayoutState,
            PrefetchScheduler scheduler) {
        this.itemContentFactory = itemContentFactory;
        this.subcomposeLayoutState = subcomposeLayoutState;
        this.scheduler = scheduler;
    }

    public void release() {}
}
