/*
 * Draws a card-update screen in Compose. updateCardScreen reads the view model's UI state and
 * presenter state, and shows a loading indicator while the presenter is null. Otherwise it passes
 * both states and two remembered click actions to updateCardScreenBody, which lays out a header,
 * an optional title and message, and a primary button. Both functions follow one pattern: open a
 * restart group, fold per-parameter change bits into the flags, skip when nothing changed, and
 * register a scope that calls the function again with the same arguments.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class UpdateCardScreenKt {
    /**
     * i holds the caller's change flags. The bits under mask 6 describe viewModel, and when both
     * are clear this function works them out itself.
     */
    public static final void updateCardScreen(final UpdateCardViewModel viewModel, Composer composer, final int i) {
        int i2;
        Object empty;
        Composer startRestartGroup = composer.startRestartGroup(1351879179);
        // viewModel is compared by instance, with 4 marking it changed and 2 unchanged. For
        // example, i = 0 with the same view model gives i2 = 2.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(viewModel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // (i2 & 3) equals 2 only when the unchanged bit is set and bit 0 is clear. With i2 = 2 the
        // first argument is false, and the else branch skips the group.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(1351879179, i2, -1, "com.stripe.android.link.ui.updatecard.UpdateCardScreen (UpdateCardScreen.kt:38)");
            }
            // Both streams are read into ObservedState holders, and the unwrap helpers read their
            // current values.
            ObservedState collectAsState = SnapshotStateHelper.collectAsState(viewModel.getUiState(), null, startRestartGroup, 0, 1);
            Presenter unwrapFormState = unwrapFormState(SnapshotStateHelper.collectAsState(viewModel.getPresenterState(), null, startRestartGroup, 0, 1));
            // A null presenter shows only the loading indicator. Each branch opens its own replace
            // group with a distinct key.
            if (unwrapFormState == null) {
                startRestartGroup.startReplaceGroup(2075775166);
                LoadingIndicator.showLoading(null, null, startRestartGroup, 0, 3);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(2075776533);
                UpdateCardUiState unwrapUiState = unwrapUiState(collectAsState);
                boolean changed = startRestartGroup.changedInstance(viewModel);
                // The click lambda is built only when viewModel is a different instance or nothing
                // is stored yet. Otherwise the stored lambda is reused, so the body receives the
                // same object and its instance check can skip.
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    Function0<Unit> function0 = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke2() {
                            viewModel.onUpdateClicked();
                        }
                    };
                    startRestartGroup.updateRememberedValue(function0);
                    rememberedValue = function0;
                }
                Function0 function02 = (Function0) rememberedValue;
                // The disabled-button action is cached the same way in the next remembered slot.
                // The two remembered reads are matched by position, so their order must stay
                // fixed.
                boolean changed2 = startRestartGroup.changedInstance(viewModel);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    Function0<Unit> function03 = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke2() {
                            viewModel.onDisabledUpdateClicked();
                        }
                    };
                    startRestartGroup.updateRememberedValue(function03);
                    empty = function03;
                } else {
                    empty = rememberedValue2;
                }
                // Passing 0 as flags makes the body compare all four arguments itself.
                updateCardScreenBody(unwrapFormState, unwrapUiState, function02, (Function0) empty, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            // Nothing changed, so the group's existing content is kept without running it again.
            startRestartGroup.skipToGroupEnd();
        }
        // When a restart scope is returned, it gets a lambda that calls this function again with
        // the same view model and with i passed through ChangedFlags.update after setting bit 0.
        RestartScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    UpdateCardScreenKt.updateCardScreen(viewModel, composer2, ChangedFlags.update(i | 1));
                }
            });
        }
    }

    /**
     * Unchecked cast: the state must hold an UpdateCardUiState, or a ClassCastException follows.
     */
    public static final UpdateCardUiState unwrapUiState(ObservedState state) {
        return (UpdateCardUiState) state.getValue();
    }

    /**
     * Can return null, which updateCardScreen treats as still loading.
     */
    public static final Presenter unwrapFormState(ObservedState state) {
        return (Presenter) state.getValue();
    }

    /**
     * Each of the four arguments has a two-bit field in i, at masks 6, 48, 384 and 3072. A field
     * left at zero is filled here with the changed bit (4, 32, 256, 2048) or the unchanged bit (2,
     * 16, 128, 1024).
     */
    public static final void updateCardScreenBody(final Presenter presenter, final UpdateCardUiState updateCardUiState, final Function0<Unit> function0, final Function0<Unit> function02, Composer composer, final int i) {
        int i2 = i;
        Composer startRestartGroup = composer.startRestartGroup(2118897543);
        // For presenter, bit 8 in i selects comparison by instance; otherwise changed compares by
        // equality.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(presenter) : startRestartGroup.changedInstance(presenter)) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(updateCardUiState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(function02) ? 2048 : 1024;
        }
        // 1171 is the four unchanged bits plus bit 0. The body is skipped only when exactly the
        // unchanged bits are set. For example, all arguments unchanged with i = 0 gives i2 = 2 +
        // 16 + 128 + 1024 = 1170.
        if (startRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(2118897543, i2, -1, "com.stripe.android.link.ui.updatecard.UpdateCardScreenBody (UpdateCardScreen.kt:58)");
            }
            // Read here, outside the column lambda, and captured so the button action can clear
            // focus.
            final FocusManager focusManager = (FocusManager) startRestartGroup.consume(CompositionLocals.LocalFocusManager());
            ScreenColumn.column(null, ComposableLambdas.composableLambda(-1844681347, true, new Function3<ColumnScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(ColumnScope columnScope, Composer composer2, Integer num) {
                    invoke(columnScope, composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope columnScope, Composer composer2, int i3) {
                    if (composer2.shouldExecute((i3 & 17) != 16, i3 & 1)) {
                        if (ComposerTracer.isTraceInProgress()) {
                            ComposerTracer.traceEventStart(-1844681347, i3, -1, "com.stripe.android.link.ui.updatecard.UpdateCardScreenBody.<anonymous> (UpdateCardScreen.kt:62)");
                        }
                        HeaderSlot.slot((Modifier) null, ComposableLambdas.composableLambda(-1950742136, true, new Function2<Composer, Integer, Unit>() {
                            @Override
                            public Unit invoke(Composer composer3, Integer num) {
                                invoke(composer3, num.intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer composer3, int i4) {
                                if (composer3.shouldExecute((i4 & 3) != 2, i4 & 1)) {
                                    if (ComposerTracer.isTraceInProgress()) {
                                        ComposerTracer.traceEventStart(-1950742136, i4, -1, "com.stripe.android.link.ui.updatecard.UpdateCardScreenBody.<anonymous>.<anonymous> (UpdateCardScreen.kt:63)");
                                    }
                                    HeaderContent.show(presenter, DpUtils.dp(16.0f), composer3, 48, 0);
                                    if (ComposerTracer.isTraceInProgress()) {
                                        ComposerTracer.traceEventEnd();
                                        return;
                                    }
                                    return;
                                }
                                composer3.skipToGroupEnd();
                            }
                        }, composer2, 54), composer2, 48, 1);
                        ResolvableString title = updateCardUiState.getTitle();
                        // An absent title still opens and closes an empty replace group, with a
                        // key different from the present case. The endReplaceGroup below closes
                        // whichever group was opened.
                        if (title == null) {
                            composer2.startReplaceGroup(-795238505);
                        } else {
                            composer2.startReplaceGroup(-795238504);
                            TextDisplays.displayText(title, TextVariant.Outlined, PaddingUtils.padding(Modifier.Companion, 0.0f, DpUtils.dp(16.0f), 0.0f, 0.0f, 13, null), composer2, 432, 0);
                        }
                        composer2.endReplaceGroup();
                        // The message follows the same pattern. When present, it is resolved to a
                        // String before LabelText.label draws it.
                        ResolvableString message = updateCardUiState.getMessage();
                        if (message == null) {
                            composer2.startReplaceGroup(-795012391);
                        } else {
                            composer2.startReplaceGroup(-795012390);
                            LabelText.label(StringResolver.resolve(message, composer2, 0), PaddingUtils.padding(androidx.compose.foundation.layout.b.h(Modifier.Companion, 0.0f, 1, null), 0.0f, DpUtils.dp(8.0f), 0.0f, 0.0f, 13, null), null, null, composer2, 48, 12);
                        }
                        composer2.endReplaceGroup();
                        Modifier padding = PaddingUtils.padding(Modifier.Companion, 0.0f, DpUtils.dp(16.0f), 1, null);
                        // The button label is always resolved, with no null branch like the ones
                        // for title and message.
                        String resolve = StringResolver.resolve(updateCardUiState.getButtonLabel(), composer2, 0);
                        ButtonState buttonState = updateCardUiState.getButtonState();
                        // The non-short-circuit | makes both change checks run every time, so each
                        // one records its current value. The wrapper is rebuilt when the focus
                        // manager instance or the update action changes.
                        boolean changed = composer2.changedInstance(focusManager) | composer2.changed(function0);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            Function0<Unit> function04 = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    invoke2();
                                    return Unit.INSTANCE;
                                }

                                public final void invoke2() {
                                    UpdateCardScreenKt.hideKeyboardAndRun(focusManager, function0);
                                }
                            };
                            composer2.updateRememberedValue(function04);
                            rememberedValue = function04;
                        }
                        Function0 function03 = (Function0) rememberedValue;
                        // The disabled-click wrapper is rebuilt only when function02 changes by
                        // equality.
                        boolean changed2 = composer2.changed(function02);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            Function0<Unit> function05 = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    invoke2();
                                    return Unit.INSTANCE;
                                }

                                public final void invoke2() {
                                    UpdateCardScreenKt.runAction(function02);
                                }
                            };
                            composer2.updateRememberedValue(function05);
                            rememberedValue2 = function05;
                        }
                        // The enabled action clears focus first, while the disabled action just
                        // runs function02 without touching focus.
                        ButtonViews.primaryButton(padding, resolve, buttonState, function03, true, (Function0) rememberedValue2, null, null, composer2, 24582, 192);
                        if (ComposerTracer.isTraceInProgress()) {
                            ComposerTracer.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }
            }, startRestartGroup, 54), startRestartGroup, 48, 1);
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RestartScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Calls the body again with the same four arguments, passing i through
            // ChangedFlags.update after setting bit 0.
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    UpdateCardScreenKt.updateCardScreenBody(presenter, updateCardUiState, function0, function02, composer2, ChangedFlags.update(i | 1));
                }
            });
        }
    }

    /**
     * Clears focus through the default-argument variant of clearFocus, then runs the action, so
     * the action runs with no field focused.
     */
    public static final void hideKeyboardAndRun(FocusManager focusManager, Function0 function0) {
        FocusManager.clearFocus$default(focusManager, false, 1, null);
        function0.invoke();
    }

    /**
     * Just invokes the action; it serves as the disabled-button click.
     */
    public static final void runAction(Function0 function0) {
        function0.invoke();
    }
}
