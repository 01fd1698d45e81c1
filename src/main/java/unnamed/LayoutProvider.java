/*
 * Supplies a layout from a width, a height, a parameter map and two optional callbacks. layoutFull
 * is the single abstract method; layout and the static default-argument bridges all end in it.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public interface LayoutProvider extends ViewSource {
    /**
     * Bit 4 of mask replaces parameters with an empty map and bit 8 replaces callback0 with null;
     * mask 12 applies both.
     */
    static LayoutResult layoutFull$default(LayoutProvider layoutProvider, int width, int height, Map parameters, Function1 callback0, Function1 callback1, int mask, Object receiver) {
        if (receiver == null) {
            return layoutProvider.layoutFull(width, height, (mask & 4) != 0 ? MapsKt.emptyMap() : parameters, (mask & 8) != 0 ? null : callback0, callback1);
        }
        // A non-null receiver is reported as unsupported, and the method returns null.
        Errors.unsupported("Super calls with default arguments not supported in this target, function: layout");
        return null;
    }

    static LayoutResult layout$default(LayoutProvider layoutProvider, int width, int height, Map parameters, Function1 callback1, int mask, Object receiver) {
        if (receiver == null) {
            return layoutProvider.layout(width, height, (mask & 4) != 0 ? MapsKt.emptyMap() : parameters, callback1);
        }
        Errors.unsupported("Super calls with default arguments not supported in this target, function: layout");
        return null;
    }

    /**
     * Lays out with the given size, without the optional second callback.
     */
    default LayoutResult layout(int width, int height, Map parameters, Function1 callback1) {
        // This passes null as callback0.
        return layoutFull(width, height, parameters, null, callback1);
    }

    LayoutResult layoutFull(int width, int height, Map parameters, Function1 callback0, Function1 callback1);

}
