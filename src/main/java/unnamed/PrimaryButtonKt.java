/*
 * Draws a theme-styled primary button in Jetpack Compose. PrimaryButton reads colors, border,
 * shape and text style from ThemeDefaults and the Android Context, then provides a content alpha:
 * high when enabled and the disabled value otherwise. Under that alpha it draws a Box holding the
 * Button and, when needed, a tap-catching overlay. The label goes through PrimaryButtonLabel,
 * which applies the alpha to the text color, and then PrimaryButtonContent, which centers the text
 * and adds an image while loading or a lock icon while locked. Each restartable function builds a
 * dirty bitmask of changed arguments, skips when nothing changed, and registers an update function
 * so the runtime can rerun it alone with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.painter.a;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class PrimaryButtonKt {

    /**
     * Restart entry for PrimaryButtonContent. OR-ing 1 into the original flags sets the force bit,
     * which sits inside the skip mask, so the rerun always executes the body.
     */
    public static Unit updatePrimaryButtonContent(String text, long textColor, MediaSourceConfig mediaSourceConfig, boolean enabled, boolean loading, boolean locked, int changed, Composer composer, int ignoredChanged) {
        PrimaryButtonContent(text, textColor, mediaSourceConfig, enabled, loading, locked, composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit PrimaryButtonContent$lambda$8$lambda$6$lambda$5$lambda$4(String text, long textColor, MediaSourceConfig mediaSourceConfig, boolean loading, boolean locked, long iconColor, boolean enabled, RowScope rowScope, Composer composer, int changed) {
        // Only rowScope is change-checked: 4 if it differs from the last composition, 2 if it is
        // the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(rowScope) ? 4 : 2;
        }
        // Skips only when the masked flags read exactly 18, that is, bits 1 and 4 report "same"
        // and the force bit 0 is clear.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(1456958795, changed, -1, "com.stripe.android.common.ui.PrimaryButtonContent.<anonymous> (PrimaryButton.kt:115)");
            }
            TreeBase.Companion composeUi = TreeBase.Companion;
            Alignment.Companion composeUi2 = Alignment.Companion;
            TextKt.Text(text, rowScope.align(composeUi, composeUi2.getCenter()), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mediaSourceConfig, composer, 0, 0, 65528);
            // Loading takes priority over locked: when both are true, only the image is shown and
            // the lock icon is not.
            if (loading) {
                // Each branch opens a replace group with its own key, so switching between
                // loading, locked and neither replaces the stored contents instead of matching
                // them against the wrong branch.
                composer.startReplaceGroup(-679837128);
                // Padding mask 11 (bits 0, 1 and 3) leaves three of the four padding values at
                // their defaults, so only the third argument, 8 dp, takes effect.
                TreeBase boxModifier = GetInsets.padding(androidx.compose.foundation.layout.b.v(composeUi, rowScope.getPadding()), 0.0f, 0.0f, Dimens.dp(8.0f), 0.0f, 11, null);
                MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(composeUi2.getTopStart(), false);
                int compositeKeyHash = Long.hashCode(ComposerKt.compositeKeyHash(composer, 0));
                MapModel currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                TreeBase modifierMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
                androidx.compose.ui.node.c.a nodeFactory = androidx.compose.ui.node.c.m9;
                Function0 factory = nodeFactory.b();
                // Emits a layout node by hand. The applier must exist, then a reusable node is
                // started and either created on first insertion or reused. Measure policy,
                // composition locals, key hash, init and modifier are written through Updater, and
                // endNode closes the node; these calls must stay paired and in this order.
                if (composer.getApplier() == null) {
                    ComposerKt.throwInvalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.create(composer);
                Updater.set(nodeComposer, measurePolicy, nodeFactory.f());
                Updater.set(nodeComposer, currentCompositionLocalMap, nodeFactory.h());
                Updater.setInt(nodeComposer, compositeKeyHash, nodeFactory.c());
                Updater.init(nodeComposer, nodeFactory.a());
                Updater.set(nodeComposer, modifierMaterialized, nodeFactory.g());
                RequestModifier boxScope = RequestModifierInstance.INSTANCE;
                // The loading image is tinted with the Material primary color, not with iconColor.
                long tint = MaterialTheme.colors.getColors(composer, MaterialTheme.index).getPrimary();
                ImageKt.Image(boxScope.intercept(composeUi, composeUi2.getCenterStart()), tint, composer, 0, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (locked) {
                composer.startReplaceGroup(-679450589);
                TreeBase boxModifier = GetInsets.padding(androidx.compose.foundation.layout.b.v(composeUi, rowScope.getPadding()), 0.0f, 0.0f, Dimens.dp(8.0f), 0.0f, 11, null);
                MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(composeUi2.getTopStart(), false);
                int compositeKeyHash = Long.hashCode(ComposerKt.compositeKeyHash(composer, 0));
                MapModel currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                TreeBase modifierMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
                androidx.compose.ui.node.c.a nodeFactory = androidx.compose.ui.node.c.m9;
                Function0 factory = nodeFactory.b();
                if (composer.getApplier() == null) {
                    ComposerKt.throwInvalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.create(composer);
                Updater.set(nodeComposer, measurePolicy, nodeFactory.f());
                Updater.set(nodeComposer, currentCompositionLocalMap, nodeFactory.h());
                Updater.setInt(nodeComposer, compositeKeyHash, nodeFactory.c());
                Updater.init(nodeComposer, nodeFactory.a());
                Updater.set(nodeComposer, modifierMaterialized, nodeFactory.g());
                RequestModifier boxScope = RequestModifierInstance.INSTANCE;
                a painter = Painters.painterFor(ButtonIcons.lock, composer, 0);
                float alpha;
                // An enabled button keeps the alpha PrimaryButton provided through
                // LocalContentAlpha; a disabled one uses a fixed 0.5. Each case sits in its own
                // group.
                if (enabled) {
                    composer.startReplaceGroup(1116713308);
                    alpha = ((Number) composer.consume(LocalContentAlpha.getCurrent())).floatValue();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1116798961);
                    alpha = 0.5f;
                    composer.endReplaceGroup();
                }
                // Replaces only the alpha of iconColor; mask 14 keeps the other three channels.
                // For example, alpha 0.5 on an opaque icon color gives a half-transparent lock.
                long tint = ColorUtils.copy$default(iconColor, alpha, 0.0f, 0.0f, 0.0f, 14, null);
                IconKt.Icon(painter, "lock", boxScope.intercept(composeUi, composeUi2.getCenterStart()), tint, composer, a.$stable | 0x30, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same shape when neither image nor
                // icon is drawn.
                composer.startReplaceGroup(-684464777);
                composer.endReplaceGroup();
            }
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content composed under the provided alpha: a Box with centered contents holding the Button
     * and then the disabled-state overlay. It runs unless the low two flag bits read exactly 2,
     * meaning unchanged and not forced.
     */
    public static Unit PrimaryButton$lambda$0(TreeBase modifier, Function0 onClick, boolean enabled, Shape shape, BorderStroke borderStroke, long backgroundColor, boolean clickableWhenDisabled, Function0 onDisabledClick, String text, long textColor, MediaSourceConfig mediaSourceConfig, boolean loading, boolean locked, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(823672340, changed, -1, "com.stripe.android.common.ui.PrimaryButton.<anonymous> (PrimaryButton.kt:64)");
            }
            // Same manual node emission as in the content row, here for the outer Box.
            TreeBase boxModifier = androidx.compose.foundation.layout.b.h(modifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(ComposerKt.compositeKeyHash(composer, 0));
            MapModel currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            TreeBase modifierMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
            androidx.compose.ui.node.c.a nodeFactory = androidx.compose.ui.node.c.m9;
            Function0 factory = nodeFactory.b();
            if (composer.getApplier() == null) {
                ComposerKt.throwInvalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.create(composer);
            Updater.set(nodeComposer, measurePolicy, nodeFactory.f());
            Updater.set(nodeComposer, currentCompositionLocalMap, nodeFactory.h());
            Updater.setInt(nodeComposer, compositeKeyHash, nodeFactory.c());
            Updater.init(nodeComposer, nodeFactory.a());
            Updater.set(nodeComposer, modifierMaterialized, nodeFactory.g());
            RequestModifierInstance boxScope = RequestModifierInstance.INSTANCE;
            // A dp value read from the theme's density settings and used in the Button's modifier.
            float height = Dimens.dp(ThemeDefaults.INSTANCE.getElevation().getDensity().getVerticalPadding());
            // backgroundColor is passed as both the enabled and the disabled background, so
            // disabling fades only the content, not the fill. Mask 10 (bits 1 and 3) leaves the
            // two 0L content colors at their defaults. The label lambda's key matches the trace
            // key in PrimaryButtonLabel.
            Scaffold.Button(onClick,
                    androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.h(TreeBase.Companion, 0.0f, 1, null), 0.0f, height, 1, null),
                    enabled, null, null, shape, borderStroke,
                    ButtonDefaults.INSTANCE.buttonColors(backgroundColor, 0L, backgroundColor, 0L, composer, ButtonDefaults.$stable << 12, 10), null,
                    ComposableLambdaKt.composableLambda(-223158185, true,
                            (Function3<ButtonRowScope, Composer, Integer, Unit>) (scope, innerComposer, innerChanged) -> PrimaryButtonLabel(text, textColor, mediaSourceConfig, enabled, loading, locked, scope, innerComposer, (int) innerChanged), composer, 54),
                    composer, 805306368, 280);
            // Emitted after the Button inside the same Box, so when present it is stacked above
            // it. Flag 6 sets both bits of boxScope's slot, marking it as static.
            DisabledButton(boxScope, enabled, clickableWhenDisabled, onDisabledClick, composer, 6);
            composer.endNode();
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for DisabledButton. OR-ing 1 into the original flags forces the body to run
     * again.
     */
    public static Unit updateDisabledButton(RequestModifier requestModifier, boolean enabled, boolean clickableWhenDisabled, Function0 onDisabledClick, int changed, Composer composer, int ignoredChanged) {
        DisabledButton(requestModifier, enabled, clickableWhenDisabled, onDisabledClick, composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for PrimaryButton. It passes defaults on unchanged, so arguments the caller
     * omitted get their defaults substituted again on each rerun.
     */
    public static Unit updatePrimaryButton(String text, boolean enabled, Function0 onClick, TreeBase treeBase, boolean clickableWhenDisabled, boolean loading, boolean locked, Function0 onDisabledClick, int changed, int defaults, Composer composer, int ignoredChanged) {
        PrimaryButton(text, enabled, onClick, treeBase, clickableWhenDisabled, loading, locked, onDisabledClick, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adds the overlay only when clickableWhenDisabled is true and enabled is false; otherwise it
     * emits an empty group. Each of the four parameters owns a three-bit slot (masks 6, 0x30,
     * 0x180 and 0xc00). A slot the caller left unknown (0) is filled by asking the composer: the
     * higher bit means changed, the lower bit means same.
     */
    public static final void DisabledButton(RequestModifier requestModifier, boolean enabled, boolean clickableWhenDisabled, Function0 onDisabledClick, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1915019481);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(requestModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedBoolean(clickableWhenDisabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onDisabledClick) ? 2048 : 1024;
        }
        int callbackChangedFlag = 1;
        // Skips only when every slot reads "same" and the force bit is clear, a masked value of 2
        // + 16 + 128 + 1024 = 1170. For example, a changed enabled sets 32 instead of 16, the
        // masked value drops to 1154, and the body runs.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(1915019481, dirty, -1, "com.stripe.android.common.ui.DisabledButton (PrimaryButton.kt:162)");
            }
            if (clickableWhenDisabled && !enabled) {
                restartComposer.startReplaceGroup(294943986);
                TreeBase overlayModifier = requestModifier.fillParent(TreeBase.Companion);
                // A constant key, so the pointer input is not tied to any of the arguments.
                Unit key = Unit.INSTANCE;
                // The handler is rebuilt only when onDisabledClick's slot reads exactly 2048
                // ("changed") or nothing has been remembered yet. Otherwise the remembered handler
                // is reused, along with the callback it captured.
                int callbackChanged = (dirty & 0x1c00) != 2048 ? 0 : callbackChangedFlag;
                Object handler = restartComposer.rememberedValue();
                if (callbackChanged != 0 || handler == Composer.Companion.getEmpty()) {
                    // Waits for taps on the overlay and calls onDisabledClick once per tap.
                    handler = new PointerInputEventHandler() {
                        public static Unit onTap(Function0 callback, TapPosition position) {
                            callback.invoke();
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(PointerScope pointerScope, Continuation continuation) {
                            Object result = TapGestures.detectTaps(pointerScope, null, null, null, (Function1<TapPosition, Unit>) position -> onTap(onDisabledClick, position),
                                    continuation, 7, null);
                            // The suspended marker is handed back so the coroutine can resume
                            // later; any other result means tap detection has returned.
                            if (result == CoroutineIntrinsics.getSuspendedMarker()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    restartComposer.updateRememberedValue(handler);
                }
                // Transparent overlay that still receives taps while the button is disabled
                BoxKt.Box(PointerInputs.pointerInput(overlayModifier, key, (PointerInputEventHandler) handler), restartComposer, 0);
            } else {
                // Empty group for the no-overlay case. The endReplaceGroup after the if/else
                // closes whichever group was opened.
                restartComposer.startReplaceGroup(289025993);
            }
            restartComposer.endReplaceGroup();
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // If the runtime returns a scope, it gets a lambda that reruns DisabledButton with the
        // same arguments and original flags.
        RecomposeScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (updatedComposer, updatedChanged) -> updateDisabledButton(requestModifier, enabled, clickableWhenDisabled, onDisabledClick, changed, updatedComposer, updatedChanged));
        }
    }

    /**
     * Public entry point. Defaults bits 8, 0x10, 0x20, 0x40 and 0x80 mark modifier,
     * clickableWhenDisabled, loading, locked and onDisabledClick as omitted. An omitted argument's
     * slot gets both bits set so the skip test treats it as unchanged, and its real default value
     * is substituted only when the body runs.
     */
    public static final void PrimaryButton(String text, boolean enabled, Function0 onClick, TreeBase treeBase, boolean clickableWhenDisabled, boolean loading, boolean locked, Function0 onDisabledClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1984530772);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        TreeBase modifier;
        if (modifierDefault != 0) {
            // 0xc00 sets bits 10 and 11. The skip mask keeps only bit 10 (1024), which is the
            // value an unchanged modifier would report.
            dirty |= 0xc00;
            modifier = treeBase;
        } else if ((changed & 0xc00) == 0) {
            modifier = treeBase;
            dirty |= restartComposer.changed(treeBase) ? 2048 : 1024;
        } else {
            modifier = treeBase;
        }
        int clickableDefault = defaults & 0x10;
        if (clickableDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedBoolean(clickableWhenDisabled) ? 16384 : 8192;
        }
        int loadingDefault = defaults & 0x20;
        if (loadingDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedBoolean(loading) ? 131072 : 65536;
        }
        int lockedDefault = defaults & 0x40;
        if (lockedDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.changedBoolean(locked) ? 1048576 : 524288;
        }
        int onDisabledClickDefault = defaults & 0x80;
        if (onDisabledClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onDisabledClick) ? 8388608 : 4194304;
        }
        Function0 disabledClick;
        // Eight slots: the skip value is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 =
        // 4793490, the masked value when every slot is unchanged or defaulted and the force bit is
        // clear.
        if (restartComposer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = TreeBase.Companion;
            }
            if (clickableDefault != 0) {
                clickableWhenDisabled = false;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (lockedDefault != 0) {
                locked = false;
            }
            if (onDisabledClickDefault != 0) {
                // The no-op default is remembered, so the same instance survives recompositions
                // and children that compare it by instance see it as unchanged.
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> emptyAction$lambda$21();
                    restartComposer.updateRememberedValue(remembered);
                }
                disabledClick = (Function0) remembered;
            } else {
                disabledClick = onDisabledClick;
            }
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(1984530772, dirty, -1, "com.stripe.android.common.ui.PrimaryButton (PrimaryButton.kt:46)");
            }
            // Colors, border width and corner radius come from the theme's elevation settings,
            // resolved against the Context read from composition locals.
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.d());
            ThemeDefaults theme = ThemeDefaults.INSTANCE;
            long backgroundColor = ColorConverter.toColor(PrimaryButtonStyles.getBackgroundColor(theme.getElevation(), context));
            long textColor = ColorConverter.toColor(PrimaryButtonStyles.getOnBackgroundColor(theme.getElevation(), context));
            BorderStroke borderStroke = BorderStrokes.create(Dimens.dp(theme.getElevation().getDensity().getBorderWidth()), ColorConverter.toColor(PrimaryButtonStyles.getBorderStrokeColor(theme.getElevation(), context)));
            Shape shape = ShapeFactory.roundedCorner(Dimens.dp(theme.getElevation().getDensity().getCornerRadius()));
            MediaSourceConfig mediaSourceConfig = PrimaryButtonStyles.getTextStyle(theme.getElevation(), restartComposer, FontDefaults.primary);
            ProvidableLocal contentAlphaLocal = LocalContentAlpha.getCurrent();
            float contentAlpha;
            // High alpha when enabled, disabled alpha otherwise. Both groups are closed by the
            // single endReplaceGroup that follows.
            if (enabled) {
                restartComposer.startReplaceGroup(168627512);
                contentAlpha = ContentAlpha.INSTANCE.getHigh(restartComposer, ContentAlpha.$stable);
            } else {
                restartComposer.startReplaceGroup(168628252);
                contentAlpha = ContentAlpha.INSTANCE.getDisabled(restartComposer, ContentAlpha.$stable);
            }
            restartComposer.endReplaceGroup();
            // Provided to everything inside, so PrimaryButtonLabel and the lock icon read this
            // value through LocalContentAlpha.
            ProvidedValue providedAlpha = contentAlphaLocal.provides(contentAlpha);
            // Copies into effectively final locals, because the parameters were reassigned above
            // and a Java lambda can only capture effectively final values.
            TreeBase contentModifier = modifier;
            boolean contentClickable = clickableWhenDisabled;
            Function0 contentDisabledClick = disabledClick;
            boolean contentLoading = loading;
            boolean contentLocked = locked;
            LocalProviders.provide(providedAlpha,
                    ComposableLambdaKt.composableLambda(823672340, true,
                            (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> PrimaryButton$lambda$0(contentModifier, onClick, enabled, shape, borderStroke, backgroundColor, contentClickable,
                                    contentDisabledClick, text, textColor, mediaSourceConfig, contentLoading, contentLocked, innerComposer, innerChanged), restartComposer, 54), restartComposer, ProvidedValue.$stable | 0x30);
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            // When skipped, the caller's onDisabledClick is kept. Because defaults goes to the
            // restart lambda, the next run substitutes the no-op again.
            disabledClick = onDisabledClick;
        }
        // Effectively final copies for the restart lambda, which reruns PrimaryButton with the
        // original changed and defaults flags.
        boolean scopeLocked = locked;
        RecomposeScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            TreeBase scopeModifier = modifier;
            boolean scopeClickable = clickableWhenDisabled;
            boolean scopeLoading = loading;
            Function0 scopeDisabledClick = disabledClick;
            scope.updateScope((Function2<Composer, Integer, Unit>) (updatedComposer, updatedChanged) -> updatePrimaryButton(text, enabled, onClick, scopeModifier, scopeClickable, scopeLoading, scopeLocked, scopeDisabledClick, changed,
                    defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * No-op used when the caller omits onDisabledClick.
     */
    public static final Unit emptyAction$lambda$21() {
        return Unit.INSTANCE;
    }

    /**
     * Replaces textColor's alpha with the current LocalContentAlpha, so a disabled button gets
     * faded text, then calls PrimaryButtonContent with flags 0 so that function checks every
     * argument itself. It skips only when the masked flags read 16.
     */
    public static final Unit PrimaryButtonLabel(String text, long textColor, MediaSourceConfig mediaSourceConfig, boolean enabled, boolean loading, boolean locked, ButtonRowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(-223158185, changed, -1, "com.stripe.android.common.ui.PrimaryButton.<anonymous>.<anonymous>.<anonymous> (PrimaryButton.kt:83)");
            }
            PrimaryButtonContent(text, ColorUtils.copy$default(textColor, ((Number) composer.consume(LocalContentAlpha.getCurrent())).floatValue(), 0.0f, 0.0f, 0.0f, 14, null), mediaSourceConfig, enabled, loading, locked, composer, 0);
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Six slots, compared against a skip value of 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
     * textColor is compared as a long through changedLong.
     */
    public static final void PrimaryButtonContent(String text, long textColor, MediaSourceConfig mediaSourceConfig, boolean enabled, boolean loading, boolean locked, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(81045877);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedLong(textColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(mediaSourceConfig) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedBoolean(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedBoolean(loading) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedBoolean(locked) ? 131072 : 65536;
        }
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(81045877, dirty, -1, "com.stripe.android.common.ui.PrimaryButtonContent (PrimaryButton.kt:110)");
            }
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.d());
            // Read once per run and passed into the row lambda. It is kept apart from textColor,
            // which may already carry a reduced alpha.
            long iconColor = ColorConverter.toColor(PrimaryButtonStyles.getOnBackgroundColor(ThemeDefaults.INSTANCE.getElevation(), context));
            BoxContainer.Box(null, Alignment.Companion.getContentAlignment(), false,
                    ComposableLambdaKt.composableLambda(1456958795, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (rowScope, innerComposer, innerChanged) -> PrimaryButtonContent$lambda$8$lambda$6$lambda$5$lambda$4(text, textColor, mediaSourceConfig, loading, locked, iconColor, enabled,
                                    rowScope, innerComposer, innerChanged), restartComposer, 54), restartComposer, 3120, 5);
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // If a scope is returned, it reruns PrimaryButtonContent through
        // updatePrimaryButtonContent with the same arguments.
        RecomposeScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (updatedComposer, updatedChanged) -> updatePrimaryButtonContent(text, textColor, mediaSourceConfig, enabled, loading, locked, changed, updatedComposer, updatedChanged));
        }
    }
}
