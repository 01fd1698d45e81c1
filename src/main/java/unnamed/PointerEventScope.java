package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PointerEventScope extends LayoutConstraints {
    // Default-argument bridge for awaitPointerEvent: bit 0 of the mask selects PointerPass.Main.
    static Object awaitPointerEventDefault(PointerEventScope pointerEventScope, PointerPass pass, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call with default arguments. That is reported and null
        // is returned without awaiting any event.
        if (marker == null) {
            // With bit 0 clear, the caller's pass is kept as given.
            if ((mask & 1) != 0) {
                pass = PointerPass.Main;
            }
            return pointerEventScope.awaitPointerEvent(pass, continuation);
        }
        SuperCallErrors.report("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        return null;
    }

    PointerEventData getPointerContext();

    Object awaitPointerEvent(PointerPass pass, Continuation continuation);

    Object withTimeout(long timeout, Function2 block, Continuation continuation);

    Object withTimeoutOrNull(long timeout, Function2 block, Continuation continuation);

    long getExtendedTouchPadding();

    long getSize();

    ViewConfig getViewConfiguration();
}
