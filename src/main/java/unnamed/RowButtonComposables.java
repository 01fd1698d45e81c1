/*
 * Draws a selectable row button. rowButton flags which of its eight arguments changed and, when
 * canClick is omitted, defaults it to isEnabled. It then passes a surface to zs2.a whose alpha,
 * shape, color, border and elevation come from isEnabled and isSelected. Inside that surface,
 * rowButtonContent builds a node and runs content in it. rowButton also registers restartRowButton
 * on the q() scope.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class RowButtonComposables {
    public static Unit rowButtonContent(boolean isSelected, boolean canClick, Function0 onClick, i6g contentPadding, as0.m verticalArrangement, Function3 content, mx3 composer, int changed) {
        // Uses the same test as the other bodies: the body is skipped via g() only when changed's
        // low two bits are exactly 2.
        if (composer.d((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(743642419, changed, -1, "com.stripe.android.paymentsheet.ui.RowButton.<anonymous> (RowButton.kt:36)");
            }
            ife paddedModifier = f6g.l(smj.c(ife.a_4, isSelected, canClick, null, null, onClick, 12, null), contentPadding);
            gyd measurePolicy = wj3.a(verticalArrangement, hs.a_4.k(), composer, 0);
            // Long.hashCode folds the 64-bit key into an int by XORing its high and low halves.
            int compositeKeyHash = Long.hashCode(hw3.b(composer, 0));
            qz3 localMap = composer.A();
            ife materialized = lx3.f(composer, paddedModifier);
            androidx.compose.ui.node.c.a uiNode = androidx.compose.ui.node.c.m9;
            Function0 nodeConstructor = uiNode.b();
            // The node is built with nodeConstructor via x only when I() is true; otherwise e() is
            // called. Both paths then write through the same xhn updater calls.
            if (composer.K() == null) {
                hw3.d();
            }
            composer.E();
            if (composer.I()) {
                composer.x(nodeConstructor);
            } else {
                composer.e();
            }
            mx3 updater = xhn.c(composer);
            xhn.g(updater, measurePolicy, uiNode.f());
            xhn.g(updater, localMap, uiNode.h());
            xhn.d(updater, compositeKeyHash, uiNode.c());
            xhn.f(updater, uiNode.a());
            xhn.g(updater, materialized, uiNode.g());
            // content receives ak3.a as its scope argument and 6 as its flags, between the E() and
            // C() calls.
            content.invoke(ak3.a, composer, 6);
            composer.C();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.g();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartRowButton(boolean isEnabled, boolean isSelected, boolean canClick, Function0 onClick, i6g contentPadding, as0.m verticalArrangement, ife modifier, Function3 content, int changed, int defaults, mx3 composer, int scopeChanged) {
        rowButton(isEnabled, isSelected, canClick, onClick, contentPadding, verticalArrangement, modifier, content, composer, bdi.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void rowButton(boolean isEnabled, boolean isSelected, boolean canClick, Function0 onClick, i6g contentPadding, as0.m verticalArrangement, ife modifier, Function3 content, mx3 composer, int changed, int defaults) {
        boolean enabledDefault = isEnabled;
        int dirty = changed;
        mx3 restarted = composer.J(1005287632);
        // Each zero three-bit slot of changed is filled from l, w or G: the upper flag when the
        // call returns true, the lower flag when it returns false, for example 4 or 2 for
        // isEnabled and 32 or 16 for isSelected. canClick takes 128 whenever defaults bit 4 is
        // set, without calling l.
        if ((changed & 6) == 0) {
            dirty = (restarted.l(isEnabled) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.l(isSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int flag;
            if ((defaults & 4) == 0 && restarted.l(canClick)) {
                flag = 256;
            } else {
                flag = 128;
            }
            dirty |= flag;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.w(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.G(contentPadding) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.G(verticalArrangement) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restarted.G(modifier) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restarted.w(content) ? 8388608 : 4194304;
        }
        // The lower flags of the eight slots (2, 16, 128, 1024, 8192, 65536, 524288, 4194304) sum
        // to 0x492492 = 4793490. Only when dirty matches that and bit 0 is clear does d get false,
        // and then g() replaces the body.
        if (restarted.d((0x492493 & dirty) != 4793490, dirty & 1)) {
            restarted.R();
            // When changed's bit 0 is set and h() is false, a passed canClick is kept even if
            // defaults bit 4 is set. A rerun passes the already-resolved value, so this branch
            // keeps it.
            if ((changed & 1) != 0 && !restarted.h()) {
                restarted.g();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // Clicking follows the enabled state unless given explicitly
                dirty &= ~0x380;
                canClick = enabledDefault;
            }
            restarted.O();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1005287632, dirty, -1, "com.stripe.android.paymentsheet.ui.RowButton (RowButton.kt:27)");
            }
            // Example: isEnabled false with canClick omitted gives alpha 0.6 and canClick false.
            // isSelected true adds a 1.5 elevation and passes the isSelected slot bits to mnl.t.
            ife alphaModifier = ct.a(modifier, isEnabled ? 1.0F : 0.6F);
            fvd theme = fvd.a;
            int themeFlags = fvd.b;
            fe4 shape = theme.b(restarted, themeFlags).d();
            long surfaceColor = mnl.H(theme, restarted, themeFlags).d();
            av1 border = mnl.t(theme, isSelected, restarted, dirty & 0x70 | themeFlags);
            float elevation = isSelected ? pg7.g(1.5F) : pg7.g(0.0F);
            // clickEnabled and finalCanClick copy canClick because it is reassigned above and Java
            // lambdas capture only effectively final locals.
            boolean clickEnabled = canClick;
            zs2.a(alphaModifier, shape, surfaceColor, 0L, border, elevation,
                    hs3.e(743642419, true,
                    (Function2<mx3, Integer, Unit>) (innerComposer, innerChanged) -> rowButtonContent(isSelected, clickEnabled, onClick,
                    contentPadding, verticalArrangement, content, innerComposer, innerChanged), restarted, 54), restarted, 1572864, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.g();
        }
        // Runs even when the body was skipped; the restart lambda carries the original changed and
        // defaults.
        ydj scope = restarted.q();
        if (scope != null) {
            boolean finalCanClick = canClick;
            scope.a((Function2<mx3, Integer, Unit>) (scopeComposer, scopeChanged) -> restartRowButton(isEnabled, isSelected, finalCanClick,
                    onClick, contentPadding, verticalArrangement, modifier, content, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
