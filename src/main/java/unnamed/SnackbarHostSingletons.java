/*
 * Holds one shared composable lambda that renders a snackbar for the given SnackbarData, with
 * every other parameter left at its default. invokeContent follows the Compose changed-bit scheme:
 * it records whether the data argument changed, and it skips the body when the bits allow.
 * Otherwise it calls the snackbar composable between optional trace markers.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SnackbarHostSingletons {
    public static final SnackbarHostSingletons INSTANCE = new SnackbarHostSingletons();
    /**
     * Created once at class initialisation. Its key 1890101041 also labels the trace events in
     * invokeContent.
     */
    public static Function3 snackbarLambda = ComposableLambdaKt.composableLambdaInstance(1890101041, false, new SnackbarHostLambda());

    public static Unit invokeContent(SnackbarData snackbarData, Composer $composer, int $changed) {
        // If neither the 2 nor the 4 bit is set, the composer compares snackbarData, by instance
        // when bit 8 is set, and ORs in 4 if the data changed or 2 if not.
        if (($changed & 6) == 0) {
            $changed |= (($changed & 8) == 0 ? $composer.changed(snackbarData) : $composer.changedInstance(snackbarData)) ? 4 : 2;
        }
        // The mask 19 keeps the 1, 2 and 16 bits, and skipping is possible only when the masked
        // value equals 18. For example, $changed 18 may skip, while 20 (data changed) masks to 16
        // and runs the body.
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1890101041, $changed, -1, "androidx.compose.material.ComposableSingletons$SnackbarHostKt.lambda$1890101041.<anonymous> (SnackbarHost.kt:154)");
            }
            // Only snackbarData is a real argument, and & 14 passes on just its change bits.
            SnackbarComposables.snackbar(snackbarData, null, false, null, 0L, 0L, 0L, 0.0f, $composer, $changed & 14, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSnackbarLambda() {
        return snackbarLambda;
    }
}
