/*
 * Builds a themed composable in three nested levels. materialTheme flags which of colors,
 * typography, shapes and content changed, fills in omitted arguments, builds six keyed values and
 * hands them with a themeContent lambda to pz3.d. themeContent wraps typography.b() around an
 * innerContent lambda through vgm.i, and innerContent runs the caller's content through lvd.b.
 * Each lambda is given to hs3.e under the key its body traces with, and restartMaterialTheme is
 * registered on the q() scope to rerun materialTheme.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class MaterialThemeComposables {
    /**
     * Reruns materialTheme with the original changed and defaults, ORing bit 0 into changed so the
     * rerun takes the branch that keeps the passed values when h() is false.
     */
    public static Unit restartMaterialTheme(tj3 colors, i6n typography, nek shapes, Function2 content, int changed, int defaults, mx3 composer, int scopeChanged) {
        materialTheme(colors, typography, shapes, content, composer, bdi.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit themeContent(i6n typography, Function2 content, mx3 composer, int changed) {
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, for example
        // changed 2. In that case g() runs instead of the body.
        if (composer.d((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(496803446, changed, -1, "androidx.compose.material.MaterialTheme.<anonymous> (MaterialTheme.kt:80)");
            }
            vgm.i(typography.b(),
                    hs3.e(905505767, true,
                    (Function2<mx3, Integer, Unit>) (innerComposer, innerChanged) -> innerContent(content, innerComposer, innerChanged),
                    composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.g();
        }
        return Unit.INSTANCE;
    }

    public static final void materialTheme(tj3 colors, i6n typography, nek shapes, Function2 content, mx3 composer, int changed, int defaults) {
        int dirty = changed;
        mx3 restarted = composer.J(53836214);
        tj3 currentColors;
        // Each argument has a three-bit slot: colors bits 1–3, typography 4–6, shapes 7–9, content
        // 10–12. A zero slot is filled from G: true gives the upper flag (4, 32, 256), false the
        // lower flag (2, 16, 128). An argument whose defaults bit (1, 2, 4) is set always takes
        // the lower flag.
        if ((changed & 6) == 0) {
            int flag;
            if ((defaults & 1) == 0) {
                currentColors = colors;
                if (restarted.G(colors)) {
                    flag = 4;
                } else {
                    flag = 2;
                }
            } else {
                currentColors = colors;
                flag = 2;
            }
            dirty = flag | changed;
        } else {
            currentColors = colors;
        }
        i6n currentTypography;
        if ((changed & 0x30) == 0) {
            int flag;
            if ((defaults & 2) == 0) {
                currentTypography = typography;
                if (restarted.G(typography)) {
                    flag = 32;
                } else {
                    flag = 16;
                }
            } else {
                currentTypography = typography;
                flag = 16;
            }
            dirty |= flag;
        } else {
            currentTypography = typography;
        }
        nek currentShapes;
        if ((changed & 0x180) == 0) {
            int flag;
            if ((defaults & 4) == 0) {
                currentShapes = shapes;
                if (restarted.G(shapes)) {
                    flag = 256;
                } else {
                    flag = 128;
                }
            } else {
                currentShapes = shapes;
                flag = 128;
            }
            dirty |= flag;
        } else {
            currentShapes = shapes;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.w(content) ? 2048 : 1024;
        }
        // The first argument to d is false only when dirty's bit 0 is clear and every slot holds
        // its lower flag: 2+16+128+1024 = 1170 = 0x492, the value the 0x493 mask is tested
        // against. Example: all four slots report the lower flag and changed's bit 0 is 0, so g()
        // runs and nothing is rebuilt.
        if (restarted.d((dirty & 0x493) != 1170, dirty & 1)) {
            restarted.R();
            // When changed's bit 0 is set and h() is false, the passed values stay and only the
            // omitted slots' bits are cleared. Otherwise each omitted value is read from fvd.a
            // first. Reruns set bit 0 and pass already-resolved values, so they usually keep them.
            if ((changed & 1) != 0 && !restarted.h()) {
                restarted.g();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // Missing arguments fall back to the theme's current values
                if ((defaults & 1) != 0) {
                    currentColors = fvd.a.a(restarted, 6);
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    currentTypography = fvd.a.c(restarted, 6);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    currentShapes = fvd.a.b(restarted, 6);
                    dirty &= ~0x380;
                }
            }
            restarted.O();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(53836214, dirty, -1, "androidx.compose.material.MaterialTheme (MaterialTheme.kt:62)");
            }
            // The tj3 made from currentColors is created and stored with N only while v() returns
            // the a_4.a() marker; otherwise the object from v() is reused. vj3.j receives both
            // that object and the current colors on every pass.
            Object remembered = restarted.v();
            if (remembered == mx3.a_4.a()) {
                remembered = tj3.b(currentColors, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, 8191, null);
                restarted.N(remembered);
            }
            vuh[] values = new vuh[6];
            tj3 rememberedColors = (tj3) remembered;
            vj3.j(rememberedColors, currentColors);
            wib indication = eti.g(false, 0.0F, 0L, 7, null);
            vim selectionColors = evd.e(rememberedColors, restarted, 0);
            values[0] = vj3.f().d(rememberedColors);
            values[1] = m74.b().d(k74.a.c(restarted, 6));
            values[2] = sib.c().d(indication);
            values[3] = qek.b().d(currentShapes);
            values[4] = xim.b().d(selectionColors);
            values[5] = k6n.d().d(currentTypography);
            i6n typographyValue = currentTypography;
            // typographyValue copies a local that is reassigned above, as do finalColors,
            // finalTypography and finalShapes below, because Java lambdas capture only effectively
            // final locals.
            pz3.d(values,
                    hs3.e(496803446, true,
                    (Function2<mx3, Integer, Unit>) (innerComposer, innerChanged) -> themeContent(typographyValue, content, innerComposer, innerChanged),
                    restarted, 54),
                    restarted, vuh.i | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.g();
        }
        i6n finalTypography = currentTypography;
        nek finalShapes = currentShapes;
        // Runs even when the body was skipped, attaching the restart lambda with the resolved
        // values whenever q() returns a scope.
        ydj scope = restarted.q();
        if (scope != null) {
            tj3 finalColors = currentColors;
            scope.a((Function2<mx3, Integer, Unit>) (scopeComposer, scopeChanged) -> restartMaterialTheme(finalColors,
                    finalTypography, finalShapes, content, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    public static final Unit innerContent(Function2 content, mx3 composer, int changed) {
        if (composer.d((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(905505767, changed, -1, "androidx.compose.material.MaterialTheme.<anonymous>.<anonymous> (MaterialTheme.kt:80)");
            }
            lvd.b(content, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.g();
        }
        return Unit.INSTANCE;
    }
}
