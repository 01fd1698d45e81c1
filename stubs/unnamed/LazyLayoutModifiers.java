// Stand-in for Compose foundation's traversable prefetch-state modifier (the served foundation 1.8.2 keeps it internal or Java cannot call it): nothing is prefetched, so the modifier is returned as it is.
package unnamed;

import androidx.compose.ui.Modifier;

public final class LazyLayoutModifiers {
    private LazyLayoutModifiers() {}

    public static Modifier withPrefetch(Modifier modifier, LazyLayoutItems prefetchState) { return modifier; }
}
