/*
 * wrap() puts an Upstream inside a WrappedFlowSource. combine() builds a ListSource over a list
 * view of the varargs array.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public abstract class FlowFactory {
    public static final FlowSource wrap(Upstream upstream) {
        return new WrappedFlowSource(upstream);
    }

    public static final FlowSource combine(Item... items) {
        return new ListSource(ArraysKt.asList(items));
    }
}
