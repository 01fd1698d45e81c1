/*
 * Holds one shared composable lambda that emits nothing. emptyContent wraps renderEmpty with
 * composableLambdaInstance under key -1207274653, the same key renderEmpty passes to
 * traceEventStart. getEmptyContent returns that static field through the singleton instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposables {
    public static final BottomSheetComposables instance = new BottomSheetComposables();

    public static Function2 emptyContent = ComposableLambdaKt.composableLambdaInstance(-1207274653, false,
            (Function2<Composer, Integer, Unit>) BottomSheetComposables::renderEmpty);

    // Composable body that draws nothing, only traces when tracing is on
    public static Unit renderEmpty(Composer composer, int changed) {
        // shouldExecute gets false as its first argument only when the two low bits of changed
        // equal 2 (bit 1 set, bit 0 clear). In that case the group is skipped with skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1207274653, changed, -1,
                        "com.stripe.android.uicore.elements.bottomsheet.ComposableSingletons$StripeBottomSheetLayoutKt.lambda$-1207274653.<anonymous> (StripeBottomSheetLayout.kt:62)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getEmptyContent() {
        return emptyContent;
    }
}
