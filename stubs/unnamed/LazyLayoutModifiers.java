// Stand-in for Compose foundation's traversable prefetch-state modifier (foundation is not on the class path): nothing is prefetched, so the modifier is returned as it is.
package unnamed;

import androidx.compose.ui.Modifier;

public final class LazyLayoutModifiers {
    private LazyLayoutModifiers() {}

    public static Modifier withPrefetch(Modifier modifier, LazyLayoutItems prefetchState) { return modifier; }
}
