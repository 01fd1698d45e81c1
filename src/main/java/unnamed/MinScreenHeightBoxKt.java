/*
 * A composable box whose content gets a height tied to the screen height. MinScreenHeightBox
 * checks its two parameters against Compose's changed flags. When minHeight is zero it emits a
 * plain top-start box. Otherwise it reads screenHeightDp from LocalConfiguration and opens a
 * BoxWithConstraints whose content lambda, minScreenHeightBoxContent, sizes an inner box from that
 * height and the constraints. The two restart helpers re-enter MinScreenHeightBox with the
 * original arguments when the composition invalidates its group.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MinScreenHeightBoxKt {
    /**
     * Restart entry stored by the sized branch. OR-ing 1 into $changed sets the force bit, so the
     * re-entered call cannot skip. ignoredFlags is unused.
     */
    public static Unit restartMinScreenHeightBox(float minHeight, Function3 content, int $changed, Composer composer, int ignoredFlags) {
        MinScreenHeightBox(minHeight, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry stored by the zero-minHeight branch. It makes the same forced call as
     * restartMinScreenHeightBox.
     */
    public static Unit restartPlainMinScreenHeightBox(float minHeight, Function3 content, int $changed, Composer composer, int ignoredFlags) {
        MinScreenHeightBox(minHeight, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content of the BoxWithConstraints, run with the constraint scope. It emits one top-start box
     * whose height comes from the screen height and the available space, then runs content inside
     * that box.
     */
    public static Unit minScreenHeightBoxContent(int screenHeightDp, float minHeight, Function3 content, BoxWithConstraintsScope scope, Composer composer, int $changed) {
        // If the caller left the scope's bits uncertain, the composer compares the scope with its
        // stored value: 4 marks it changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the flags masked with 0x13 equal 18, that is, the force
        // bit is clear and bits 1 and 4 are set. For example, 0x12 skips, while 0x14 gives 0x10
        // and runs.
        if (composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1689133125, $changed, -1,
                        "com.stripe.android.link.ui.MinScreenHeightBox.<anonymous> (MinScreenHeightBox.kt:27)");
            }
            // Height derived from the screen height fraction and the available height
            float height = ((Dp) kotlin.ranges.RangesKt.coerceAtMost(Dp.d(Dp.g(screenHeightDp * minHeight)), Dp.d(SizeKt.maxHeight(scope)))).l();
            // The height is screenHeightDp times minHeight, capped at SizeKt.maxHeight(scope).
            // With 800 and 0.5 it is 400; if the maximum height is 300, the box gets 300.
            Modifier modifier = SizeKt.k(Modifier.Companion, height, 0.0F, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // With no applier the node cannot be attached, so invalidApplier is called before any
            // node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created from the ComposeUiNode constructor; on
            // recomposition the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and materialized modifier are each
            // paired with their ComposeUiNode setter. This happens after the node exists and
            // before content runs.
            Composer updater = Updater.c(composer);
            Updater.g(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.g(updater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.d(updater, hashCode, companion.getSetCompositeKeyHash());
            // Updater.f(updater, companion.a()): a newer Compose's node hook; Compose 1.8.2 has none.
            Updater.g(updater, materialized, companion.getSetModifier());
            // content runs with the shared BoxScopeInstance, and the flag 6 marks that scope
            // argument as static.
            content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit is set, so the composer keeps this group's previous
            // output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a restart group and folds in changed bits for minHeight (bits 1 to 3) and content
     * (bits 4 to 6), then picks a branch based on minHeight.
     */
    public static final void MinScreenHeightBox(float minHeight, Function3 content, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1679846033);
        int $dirty;
        // Uncertain minHeight bits are resolved by comparing with the stored value: 4 means
        // changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(minHeight) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // content is compared by instance: 32 means changed, 16 unchanged.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(content) ? 32 : 16;
        }
        ScopeUpdateScope restartScope;
        Function2 restart;
        // The body is skipped only when the masked flags equal 18: force bit clear, minHeight
        // unchanged and content unchanged. For example, $dirty 0x12 skips, while 0x14 (minHeight
        // changed) runs.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1679846033, $dirty, -1, "com.stripe.android.link.ui.MinScreenHeightBox (MinScreenHeightBox.kt:19)");
            }
            // Only an exact zero, or -0.0F, picks the plain box; a value such as 0.01F takes the
            // sized path.
            if (minHeight == 0.0F) {
                // No minimum height: a plain box around the content
                $composer.startReplaceGroup(665932190);
                // Shifts content's bits up by 6, and they are shifted back down when content is
                // invoked, so content receives $dirty & 0x70 with 6 marking the scope static. For
                // example, $dirty 0x20 gives 0x800 here and 0x26 at the call.
                int contentFlags = $dirty << 6 & 0x1c00;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 factory = companion.getConstructor();
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Composer updater = Updater.c($composer);
                Updater.g(updater, measurePolicy, companion.getSetMeasurePolicy());
                Updater.g(updater, localMap, companion.getSetResolvedCompositionLocals());
                Updater.d(updater, hashCode, companion.getSetCompositeKeyHash());
                // Updater.f(updater, companion.a()): a newer Compose's node hook; Compose 1.8.2 has none.
                Updater.g(updater, materialized, companion.getSetModifier());
                content.invoke(BoxScopeInstance.INSTANCE, $composer, contentFlags >> 6 & 0x70 | 6);
                $composer.endNode();
                // The replace group must close before the restart group ends.
                $composer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This branch ends its own restart group and returns early. It stores a lambda
                // that re-enters through restartPlainMinScreenHeightBox; a null scope stores
                // nothing.
                restartScope = $composer.endRestartGroup();
                if (restartScope != null) {
                    restart = (Function2<Composer, Integer, Unit>) (restartComposer, ignoredFlags) -> restartPlainMinScreenHeightBox(minHeight, content, $changed, restartComposer, ignoredFlags);
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty replace group with its own key, so the sized branch and the zero branch sit
            // in different groups when minHeight crosses zero.
            $composer.startReplaceGroup(665212339);
            $composer.endReplaceGroup();
            // Reading LocalConfiguration here makes this group depend on it. The value is captured
            // by the content lambda below.
            int screenHeightDp = ((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp;
            // The lambda is remembered under its own key with tracking on, and each run calls
            // minScreenHeightBoxContent with the current screenHeightDp, minHeight and content.
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1689133125, true,
                    (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (boxScope, contentComposer, contentFlags) -> minScreenHeightBoxContent(screenHeightDp, minHeight, content,
                    boxScope, contentComposer, contentFlags), $composer, 54), $composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Reached by both the sized branch and the skip path. The stored lambda passes the
        // original $changed, not $dirty.
        restartScope = $composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = (Function2<Composer, Integer, Unit>) (restartComposer, ignoredFlags) -> restartMinScreenHeightBox(minHeight, content, $changed, restartComposer, ignoredFlags);
        restartScope.updateScope(restart);
    }
}
