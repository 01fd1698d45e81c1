/*
 * Compose pointer-input scope that also acts as a Density, exposing the current pointer event,
 * size, touch padding, view configuration, and suspending awaits and timeouts. Its static helper
 * supplies a default pass when a caller calls awaitPointerEvent without one.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.Density;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PointerEventScope extends Density {
    // Default-argument bridge for awaitPointerEvent: bit 0 of the mask selects PointerEventPass.Main.
    static Object awaitPointerEventDefault(PointerEventScope pointerEventScope, PointerEventPass pass, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is reported and
        // yields null instead of awaiting.
        if (marker == null) {
            // Mask 1 discards the caller's pass and uses Main, while mask 0 keeps the given pass.
            if ((mask & 1) != 0) {
                pass = PointerEventPass.Main;
            }
            // Returns whatever the suspending call returns through the supplied continuation.
            return pointerEventScope.awaitPointerEvent(pass, continuation);
        }
        SuperCallErrors.report("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        return null;
    }

    PointerEvent getPointerContext();

    Object awaitPointerEvent(PointerEventPass pass, Continuation continuation);

    Object withTimeout(long timeout, Function2 block, Continuation continuation);

    Object withTimeoutOrNull(long timeout, Function2 block, Continuation continuation);

    long getExtendedTouchPadding();

    long getSize();

    ViewConfiguration getViewConfiguration();
}
