// Stand-in for Compose's androidx.compose.ui.Alignment (the served one's align takes IntSize value classes under a
// mangled name Java can't override): packed sizes and offsets as longs; the horizontal one on ints.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);

    interface HorizontalAlignment {
        int align(int size, int space, LayoutDirection layoutDirection);
    }
}
