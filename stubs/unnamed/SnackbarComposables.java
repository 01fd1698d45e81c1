// Stand-in for Compose material's Snackbar composable (compose material is not on the class path), written from its callers: it emits nothing here.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class SnackbarComposables {
    private SnackbarComposables() {}

    public static void snackbar(SnackbarData snackbarData, Modifier modifier, boolean actionOnNewLine, Shape shape,
            long backgroundColor, long contentColor, long actionColor, float elevation,
            Composer composer, int changed, int defaults) {
    }

    /** The restart of snackbar after recomposition. */
    public static Unit snackbarRecompose(SnackbarData snackbarData, Modifier modifier, boolean actionOnNewLine, Shape shape,
            long backgroundColor, long contentColor, long actionColor, float elevation,
            int changed, int defaults, Composer composer, int force) {
        snackbar(snackbarData, modifier, actionOnNewLine, shape, backgroundColor, contentColor, actionColor, elevation,
                composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
