/*
 * Exposes one untyped set of items, so callers choose the element type.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {
    Set getItems();
}
