/*
 * Composable that draws by running onDraw behind an empty Spacer, so the drawn area takes whatever
 * size the modifier gives. drawCanvas records which arguments changed and skips the body when
 * neither did. It then registers a lambda that re-enters through updateCanvas on recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CanvasKt {
    public static Unit updateCanvas(Modifier modifier, Function1 onDraw, int changed, Composer composer, int i) {
        // updateChangedFlags(changed | 1) sets the low bit that drawCanvas passes to
        // shouldExecute. The flags supplied by the recompose call are ignored.
        drawCanvas(modifier, onDraw, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void drawCanvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        int dirty;
        Composer restarted = composer.startRestartGroup(-932836462);
        // When the caller left the modifier's state bits empty, the modifier is compared here and
        // marked 4 if changed or 2 if unchanged. onDraw gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changedInstance(onDraw) ? 32 : 16;
        }
        // dirty & 19 equals 18 only when both arguments are unchanged and the low bit is clear,
        // and only that case may skip.
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-932836462, dirty, -1, "androidx.compose.foundation.Canvas (Canvas.kt:40)");
            }
            SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, onDraw), restarted, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (nextComposer, nextFlags) -> updateCanvas(modifier, onDraw, changed, nextComposer, nextFlags));
        }
    }
}
