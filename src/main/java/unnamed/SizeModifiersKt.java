/*
 * Adds offset modifiers to a Modifier chain. offsetBy uses a lambda that computes the offset,
 * while applyOffset takes a fixed x and y. Each is paired with an inspector built from the same
 * inputs.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SizeModifiersKt {

    public static Unit setSize(float f, float f2, InspectorInfo scope) {
        throw null;
    }

    public static Unit observeState(Function1 function, InspectorInfo scope) {
        throw null;
    }

    public static final Modifier offsetBy(Modifier modifier, Function1 offset) {
        return modifier.then(new PxOffsetElement(offset, true, new PxOffsetInspector(offset)));
    }

    public static final Modifier applyOffset(Modifier modifier, float x, float y) {
        return modifier.then(new DpOffsetElement(x, y, true, new DpOffsetInspector(x, y), null));
    }

    /**
     * Bit 1 of i replaces x with 0 dp and bit 2 replaces y with 0 dp before delegating to
     * applyOffset.
     */
    public static Modifier applyOffset$default(Modifier modifier, float f, float f2, int i, Object obj) {
        if ((i & 1) != 0) {
            f = DpValues.of(0);
        }
        if ((i & 2) != 0) {
            f2 = DpValues.of(0);
        }
        return applyOffset(modifier, f, f2);
    }
}
