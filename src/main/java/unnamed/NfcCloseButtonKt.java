/*
 * Draws a square clickable close control of size pg7.g(48) with a "Cancel" icon of size pg7.g(16),
 * as a Compose function. The background comes from one of two modifiers depending on nx4.a, and
 * the whole control is clipped to the wui.f() shape. The click handler is stored in a composition
 * slot and rebuilt only when onClick's change bits require it. After the body runs,
 * restartNfcCloseButton is registered with the restart scope, so the control can be re-run with
 * the same onClick and the original changed value.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class NfcCloseButtonKt {

    public static Unit restartNfcCloseButton(Function0 onClick, int changed, mx3 composer, int scopeChanged) {
        // Passes changed with its lowest bit set through bdi.a, so a restarted run differs from
        // the first call only in that bit.
        NfcCloseButton(onClick, composer, bdi.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void NfcCloseButton(Function0 onClick, mx3 composer, int changed) {
        int dirty = changed;
        mx3 restartComposer = composer.J(7062188);
        // When bits 6 of changed are clear, the low bits of dirty come from w(onClick): 4 when it
        // returns true, 2 otherwise. E.g. changed 0 with w true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.w(onClick) ? 4 : 2) | changed;
        }
        int rememberFlag = 1;
        // Whether (dirty & 3) differs from 2, together with dirty's lowest bit, is handed to d.
        // Its result picks between composing the body and calling g in the else branch.
        if (restartComposer.d((dirty & 3) != 2, dirty & 1)) {
            if (dy3.j()) {
                dy3.m(7062188, dirty, -1, "com.stripe.android.common.nfcscan.ui.NfcCloseButton (NfcCloseButton.kt:26)");
            }
            ife backgroundModifier = nx4.a(restartComposer, 0)
                    ? su1.h(ife.a_4, pg7.c.a(), mh3.p(mh3.b.j(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), wui.f())
                    : tdk.b(ife.a_4, pg7.g(3.0F), wui.f(), false, 0L, 0L, 28, null);
            ife.a companion = ife.a_4;
            ife sizedModifier = androidx.compose.foundation.layout.b.q(companion, pg7.g(48.0F)).g(backgroundModifier);
            fvd theme = fvd.a;
            int themeStable = fvd.b;
            ife clippedModifier = ub3.a(dc1.c(sizedModifier, theme.a(restartComposer, themeStable).n(), wui.f()), wui.f());
            // This is 1 only when (dirty & 0xe) equals 4. E.g. dirty 4 gives 1 and dirty 2 gives
            // 0.
            int onClickChanged = (dirty & 0xe) != 4 ? 0 : rememberFlag;
            Object onClickHandler = restartComposer.v();
            // The handler is rebuilt and stored with N when onClick changed or when the slot still
            // holds the value of mx3.a_4.a(). Otherwise the stored lambda is reused.
            if (onClickChanged != 0 || onClickHandler == mx3.a_4.a()) {
                onClickHandler = (Function0<Unit>) () -> invokeOnClick(onClick);
                restartComposer.N(onClickHandler);
            }
            ife clickableModifier = db3.p(clippedModifier, false, null, null, null, (Function0) onClickHandler, 15, null);
            gyd measurePolicy = gw1.h(hs.a_4.e(), false);
            int compositeKeyHash = Long.hashCode(hw3.b(restartComposer, 0));
            qz3 localMap = restartComposer.A();
            ife materialized = lx3.f(restartComposer, clickableModifier);
            androidx.compose.ui.node.c.a nodeCompanion = androidx.compose.ui.node.c.m9;
            Function0 constructor = nodeCompanion.b();
            if (restartComposer.K() == null) {
                hw3.d();
            }
            restartComposer.E();
            // I() picks between creating the node from the constructor and calling e(). Either
            // way, the setters below then write measure policy, locals, hash and modifier.
            if (restartComposer.I()) {
                restartComposer.x(constructor);
            } else {
                restartComposer.e();
            }
            mx3 updater = xhn.c(restartComposer);
            xhn.g(updater, measurePolicy, nodeCompanion.f());
            xhn.g(updater, localMap, nodeCompanion.h());
            xhn.d(updater, compositeKeyHash, nodeCompanion.c());
            xhn.f(updater, nodeCompanion.a());
            xhn.g(updater, materialized, nodeCompanion.g());
            ow1 boxScope = ow1.a;
            a painter = r7g.c(n1i.j0, restartComposer, 0);
            long tint = mnl.H(theme, restartComposer, themeStable).c();
            p8b.c(painter, "Cancel", androidx.compose.foundation.layout.b.q(companion, pg7.g(16.0F)), tint, restartComposer,
                    a.$stable | 0x1b0, 0);
            restartComposer.C();
            if (dy3.j()) {
                dy3.l();
            }
        } else {
            restartComposer.g();
        }
        // q() can return null, in which case no restart lambda is registered.
        ydj scope = restartComposer.q();
        if (scope != null) {
            scope.a((Function2<mx3, Integer, Unit>) (scopeComposer, scopeChanged) ->
                    restartNfcCloseButton(onClick, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Adapts onClick to a Unit-returning function so the handler can be stored as Function0.
     */
    public static final Unit invokeOnClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
