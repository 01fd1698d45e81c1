/*
 * Draws an illustration made of a sized coil box holding four stacked image layers, plus one
 * instruction text. NfcCoil emits an outer box sized with IntrinsicSize.Min. It places the text
 * before the coil box when isActive is true and after it otherwise, and moves the text with the
 * offsetCoil layout modifier. NfcCoilIcon and NfcCoilInstructionText are separate composables that
 * share the same changed-flag and default-modifier handling. Each restart helper re-enters its
 * composable with the force bit set.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class NfcCoilKt {
    /**
     * Passed to SizeKt.q for the coil box in NfcCoil.
     */
    public static final float coilSize = Dp.g(200.0F);
    /**
     * Passed to SizeKt.q for the NfcCoilIcon inside the coil box.
     */
    public static final float coilIconSize = Dp.g(96.0F);
    /**
     * Given to offsetCoil for the text placed before the coil box when isActive is true; the
     * trailing text uses 30 instead.
     */
    public static final float coilOffsetY = Dp.g(-55.0F);
    /**
     * Passed to ShadowKt.b when nx4.a returns false.
     */
    public static final float coilSpacing = Dp.g(8.0F);

    /**
     * Restart entry for NfcCoil. $changed | 1 sets the force bit, and $default is passed through
     * unchanged, so a modifier that was not supplied gets defaulted again.
     */
    public static Unit restartNfcCoil(boolean isActive, Modifier modifier, int $changed, int $default, Composer composer, int ignoredFlags) {
        NfcCoil(isActive, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Measure step of offsetCoil. It measures the child once with constraints.r(), hands
     * placeable.J0() and 0 to MeasureScope.v1, and defers placement to placeOffsetCoil with the
     * same offsetY.
     */
    public static MeasureResult measureOffsetCoil(float offsetY, MeasureScope scope, Measurable measurable, Constraints constraints) {
        Placeable placeable = measurable.W(constraints.r());
        return MeasureScope.v1(scope, placeable.J0(), 0, null, (Function1<Placeable.PlacementScope, Unit>) placementScope -> placeOffsetCoil(offsetY, placeable, placementScope), 4, null);
    }

    /**
     * Restart entry for NfcCoilIcon: a forced re-entry with the original $changed and $default.
     */
    public static Unit restartNfcCoilIcon(Modifier modifier, int $changed, int $default, Composer composer, int ignoredFlags) {
        NfcCoilIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for NfcCoilInstructionText: a forced re-entry with the original $changed and
     * $default.
     */
    public static Unit restartNfcCoilInstructionText(Modifier modifier, int $changed, int $default, Composer composer, int ignoredFlags) {
        NfcCoilInstructionText(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Emits, in this order: the outer box, the leading text when active, the coil box with its
     * icon, and the trailing text when inactive.
     */
    public static final void NfcCoil(boolean isActive, Modifier modifier, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(1651873571);
        // Uncertain isActive bits are resolved by comparing with the stored value: 4 means
        // changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(isActive) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default: modifier was not passed
        int modifierDefaulted = $default & 2;
        Modifier modifier2;
        // A defaulted modifier is marked static (0x30) in its slot, so it does not count as
        // changed. The real default, Modifier.Companion, is only filled in once the body runs.
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped when the flags masked with 0x13 equal 18: no force bit, isActive
        // unchanged and modifier unchanged or defaulted. For example, a defaulted modifier gives
        // 0x30, adding an unchanged isActive (2) gives 0x32, and masking that yields 18, so the
        // call skips.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The default is applied after the skip check, so a skipped call keeps modifier2 as it
            // was passed.
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1651873571, $dirty, -1, "com.stripe.android.common.nfcscan.ui.NfcCoil (NfcCoil.kt:36)");
            }
            // The caller's modifier is combined with IntrinsicSize.Min through IntrinsicKt.b, and
            // the result sizes the outer box.
            Modifier minHeightModifier = IntrinsicKt.b(modifier2, IntrinsicSize.Min);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, minHeightModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // With no applier the node cannot be attached. The node is then created on first
            // composition and reused after that, and it must receive its policy, locals, hash and
            // modifier before any child is emitted.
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
            Updater.f(updater, companion.a());
            Updater.g(updater, materialized, companion.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Active state: the text becomes the outer box's first child, aligned with
            // alignment.m() and shifted by coilOffsetY.
            if (isActive) {
                $composer.startReplaceGroup(659305090);
                NfcCoilInstructionText(offsetCoil(boxScope.align(Modifier.Companion, alignment.m()), coilOffsetY), $composer, 0, 0);
            } else {
                // Both conditionals use this key for their empty branch, so each conditional
                // always opens exactly one replace group and the slot layout stays in step.
                $composer.startReplaceGroup(657838821);
            }
            $composer.endReplaceGroup();
            // When nx4.a returns true the coil box gets no shadow; otherwise ShadowKt.b is applied
            // with coilSpacing and wui.f().
            Modifier shadowModifier = nx4.a($composer, 0) ? Modifier.Companion : ShadowKt.b(Modifier.Companion, coilSpacing, wui.f(), false, 0L, 0L, 28, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The chain applies the coilSize size first, then the shadow, then BackgroundKt.c with
            // a color from the fvd theme and wui.f().
            Modifier coilModifier = BackgroundKt.c(SizeKt.q(modifierCompanion, coilSize).then(shadowModifier), fvd.a.a($composer, fvd.b).j(),
                    wui.f());
            // An inner box aligned with alignment.e() that holds only the icon.
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment.e(), false);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, coilModifier);
            Function0 factory2 = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }
            Composer updater2 = Updater.c($composer);
            Updater.g(updater2, measurePolicy2, companion.getSetMeasurePolicy());
            Updater.g(updater2, localMap2, companion.getSetResolvedCompositionLocals());
            Updater.d(updater2, hashCode2, companion.getSetCompositeKeyHash());
            Updater.f(updater2, companion.a());
            Updater.g(updater2, materialized2, companion.getSetModifier());
            // The icon is sized coilIconSize, and the flag 6 marks its modifier argument static.
            NfcCoilIcon(SizeKt.q(modifierCompanion, coilIconSize), $composer, 6, 0);
            // Closes the coil box node; the outer box stays open for the trailing text.
            $composer.endNode();
            // Inactive state: the text goes after the coil box, aligned with alignment.b() and
            // shifted by 30 instead of coilOffsetY.
            if (!isActive) {
                $composer.startReplaceGroup(660088615);
                NfcCoilInstructionText(offsetCoil(boxScope.align(modifierCompanion, alignment.b()), Dp.g(30.0F)), $composer, 0, 0);
            } else {
                $composer.startReplaceGroup(657838821);
            }
            $composer.endReplaceGroup();
            // Closes the outer box opened at the start of the body.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 is copied into a local so the lambda can capture it. Because the default
            // bit is still set, the restarted call replaces it with Modifier.Companion again.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, ignoredFlags) -> restartNfcCoil(isActive, modifier3, $changed, $default, restartComposer, ignoredFlags));
        }
    }

    /**
     * Emits a box holding four full-size images, drawn one over another from the resources l1i.m,
     * l1i.j, l1i.k and l1i.l in that order.
     */
    public static final void NfcCoilIcon(Modifier modifier, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-533209018);
        // Bit 1 of $default means the modifier was not passed; 6 in $dirty then marks it static.
        int modifierDefaulted = $default & 1;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        // With a single parameter, the body skips when the flags masked with 3 equal 2: force bit
        // clear and modifier unchanged. For example, a defaulted modifier gives 6, and 6 & 3 = 2,
        // so it skips.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-533209018, $dirty, -1, "com.stripe.android.common.nfcscan.ui.NfcCoilIcon (NfcCoil.kt:77)");
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier2);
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
            Updater.f(updater, companion.a());
            Updater.g(updater, materialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The coil image is made of four stacked layers
            Painter painter = PainterResources_androidKt.painterResource(l1i.m, $composer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            int painterStable = Painter.$stable;
            // Each Image has no content description and fills the box through SizeKt.f. Later
            // calls draw over earlier ones, and all four receive the same flags.
            ImageKt.Image(painter, null, fillModifier, null, null, 0.0F, null, $composer, painterStable | 0x1b0, 120);
            ImageKt.Image(PainterResources_androidKt.painterResource(l1i.j, $composer, 0), null, SizeKt.f(modifierCompanion, 0.0F, 1, null), null, null,
                    0.0F, null, $composer, painterStable | 0x1b0, 120);
            ImageKt.Image(PainterResources_androidKt.painterResource(l1i.k, $composer, 0), null, SizeKt.f(modifierCompanion, 0.0F, 1, null), null, null,
                    0.0F, null, $composer, painterStable | 0x1b0, 120);
            ImageKt.Image(PainterResources_androidKt.painterResource(l1i.l, $composer, 0), null, SizeKt.f(modifierCompanion, 0.0F, 1, null), null, null,
                    0.0F, null, $composer, painterStable | 0x1b0, 120);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, ignoredFlags) -> restartNfcCoilIcon(modifier3, $changed, $default, restartComposer, ignoredFlags));
        }
    }

    /**
     * Emits the text from the string resource w5i.G, colored from the fvd theme's a(...) palette
     * and styled from its c(...) styles, with a FontWeight and a TextAlign value set.
     */
    public static final void NfcCoilInstructionText(Modifier modifier, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-1287077060);
        int modifierDefaulted = $default & 1;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            // A missing modifier is marked static with 6 and replaced by Modifier.Companion only
            // once the body runs.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        // The body skips when the flags masked with 3 equal 2: force bit clear and modifier
        // unchanged or defaulted.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1287077060, $dirty, -1,
                        "com.stripe.android.common.nfcscan.ui.NfcCoilInstructionText (NfcCoil.kt:105)");
            }
            // The string is looked up again each time the body runs, not cached across
            // recompositions.
            String text = StringResources_androidKt.stringResource(w5i.G, $composer, 0);
            Modifier textModifier = SizeKt.B(modifier2, null, true, 1, null);
            fvd theme = fvd.a;
            int themeStable = fvd.b;
            // Color and base style are both read from the fvd theme under the same stability flag,
            // fvd.b.
            long color = theme.a($composer, themeStable).i();
            TextStyle style = TextStyle.c(theme.c($composer, themeStable).i(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            TextKt.j(text, textModifier, color, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, style, $composer, 0,
                    0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, ignoredFlags) -> restartNfcCoilInstructionText(modifier3, $changed, $default, restartComposer, ignoredFlags));
        }
    }

    // Lays out the content with zero height, shifted vertically by offsetY
    public static final Modifier offsetCoil(Modifier modifier, float offsetY) {
        // Each layout pass calls measureOffsetCoil with the offsetY captured here, and the same
        // value reaches placeOffsetCoil at placement.
        return LayoutModifierKt.layout(modifier, (Function3<MeasureScope, Measurable, Constraints, MeasureResult>) (scope, measurable, constraints) -> measureOffsetCoil(offsetY, scope, measurable, constraints));
    }

    /**
     * Places the measured child at x 0, with a y computed by placementScope.w0 from offsetY.
     */
    public static final Unit placeOffsetCoil(float offsetY, Placeable placeable, Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope.Q(placementScope, placeable, 0, placementScope.w0(offsetY), 0.0F, 4, null);
        return Unit.INSTANCE;
    }
}
