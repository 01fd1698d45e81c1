/*
 * Renders the card details section in Compose. CardDetailsSectionElement lays out a column node
 * holding a SectionHeader and a section element built from the controller's card field.
 * SectionHeader lays out a row with a heading title and, when the controller has one, a card scan
 * action. Both take a Composer plus packed change flags and skip their body when every argument is
 * reported unchanged. Each registers a restart lambda that calls the matching recompose method,
 * which re-enters the composable with bit 0 of the flags set so the body runs.
 */
package unnamed;

import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.i0;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public abstract class CardDetailsSectionUi {

    /**
     * Restart entry for CardDetailsSectionElement. ORing 1 into the original flags sets the force
     * bit, so shouldExecute runs the body instead of skipping.
     */
    public static Unit recomposeCardDetailsSectionElement(boolean enabled, CardDetailsController cardDetailsController, Set set, IdentifierSpec identifierSpec, Modifier2 modifier2, int changed, int defaults, Composer composer, int ignored) {
        CardDetailsSectionElement(enabled, cardDetailsController, set, identifierSpec, modifier2, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SectionHeader, built the same way. No defaults mask is passed because
     * SectionHeader takes none.
     */
    public static Unit recomposeSectionHeader(boolean enabled, CardDetailsController controller, int changed, Composer composer, int ignored) {
        SectionHeader(enabled, controller, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits a column layout node whose children are the header and the card field section;
     * modifier2 falls back to Modifier2.Companion when bit 16 of defaults is set. Change flags use
     * three bits per parameter, starting at bit 1 in argument order: 2 means same, 4 means
     * changed, and both together mean static (24576 for the fifth parameter).
     */
    public static final void CardDetailsSectionElement(
            boolean enabled,
            CardDetailsController cardDetailsController,
            Set set,
            IdentifierSpec identifierSpec,
            Modifier2 modifier2,
            Composer composer,
            int changed,
            int defaults) {
        int dirty;
        Composer current = composer.startRestartGroup(-1613716093);
        // If the caller gave no status for enabled (bits 1-2 clear), it is compared with the
        // stored value and 4 or 2 is recorded; otherwise the caller's bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = changed | (current.changed(enabled) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same pattern for the controller in bits 4-6 (32 changed, 16 same), then the set in bits
        // 7-9 and identifierSpec in bits 10-11.
        if ((changed & 48) == 0) {
            dirty |= current.changedInstance(cardDetailsController) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.changedInstance(set) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Bit 4096 of the caller's flags selects changedInstance instead of changed when
            // comparing identifierSpec.
            dirty |= ((changed & 4096) == 0 ? current.changed(identifierSpec) : current.changedInstance(identifierSpec)) ? 2048 : 1024;
        }
        // A defaulted modifier is marked static (8192 | 16384), so it never forces the body to
        // rerun on its own.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changed(modifier2) ? 16384 : 8192;
        }
        // 9363 selects bit 0 plus the "same" bit of each of the five parameters (2, 16, 128, 1024,
        // 8192). The body is skipped only when the result equals 9362, that is, every parameter is
        // same or static and force bit 0 is clear.
        if (current.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if ((defaults & 16) != 0) {
                // The default is applied only inside the executing branch. The restart lambda
                // still receives the defaults mask, so a later recomposition applies it again.
                modifier2 = Modifier2.Companion;
            }
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(-1613716093, dirty, -1, "com.stripe.android.ui.core.elements.CardDetailsSectionElementUI (CardDetailsSectionElementUI.kt:32)");
            }
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.INSTANCE.getColumnArrangement(), Alignments.Companion.getColumnAlignment(), current, 0);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(current, 0));
            MapModel localMap = current.getCurrentCompositionLocalMap();
            Modifier2 materializedModifier = ComposedModifiers.materializeModifier(current, modifier2);
            androidx.compose.ui.node.c.a nodeCompanion = androidx.compose.ui.node.c.m9;
            Function0 constructor = nodeCompanion.b();
            // invalidApplier is reached only when the composer has no applier to receive the node.
            if (current.getApplier() == null) {
                Composables.invalidApplier();
            }
            current.startReusableNode();
            // On first composition (inserting) a new node is created with the constructor; on
            // recomposition the existing node at this position is reused instead.
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            // The Updater writes the measure policy, composition locals, key hash and materialized
            // modifier onto the node created or reused just above, so these calls must stay after
            // that step.
            Composer updater = Updater.of(current);
            Updater.set(updater, measurePolicy, nodeCompanion.f());
            Updater.set(updater, localMap, nodeCompanion.h());
            Updater.setCompositeKeyHash(updater, compositeKeyHash, nodeCompanion.c());
            Updater.applyNodeAction(updater, nodeCompanion.a());
            Updater.set(updater, materializedModifier, nodeCompanion.g());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // dirty & 126 forwards the computed bits 1-6 for enabled and the controller,
            // SectionHeader's only two parameters, so the header can skip when both are unchanged.
            SectionHeader(enabled, cardDetailsController, current, dirty & 126);
            // The section wraps the controller's field element with a SectionController built from
            // that field's error controller. The flag expression forwards this call's bits for
            // enabled (1-3), set (7-9) and identifierSpec (10-12).
            SectionElements.SectionElementUI(enabled, new i0(IdentifierSpec.Companion.a("credit_details"), CollectionsKt.listOf(cardDetailsController.getFieldElement()), new SectionController(null, CollectionsKt.listOf(cardDetailsController.getFieldElement().getErrorController()), null, 4, null)), set, identifierSpec, null, current, dirty & 14 | i0.g << 3 | dirty & 896 | IdentifierSpec.e << 9 | dirty & 7168, 16);
            // Closes the column node opened by startReusableNode; the header and section composed
            // in between become its children.
            current.endNode();
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit was set, so the composer keeps the group's previous
            // output.
            current.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = current.endRestartGroup();
        // When a recompose scope is returned, the lambda registered on it re-invokes this
        // composable through recomposeCardDetailsSectionElement with the same arguments and the
        // original flags.
        if (recomposeScope != null) {
            // The copy is needed because modifier2 is reassigned above, and Java lambdas may only
            // capture effectively final variables.
            Modifier2 scopeModifier = modifier2;
            recomposeScope.updateScope((Function2<Composer, Integer, Unit>) (nextComposer, ignored) -> recomposeCardDetailsSectionElement(enabled, cardDetailsController, set, identifierSpec, scopeModifier, changed, defaults, nextComposer, ignored));
        }
    }

    /**
     * Shows a heading row for the card section with an optional card scan action; enabled is
     * forwarded only to that action. The two parameters use flag bits 1-3 and 4-6, so dirty & 19
     * (1 | 2 | 16) equals 18 only when both are same and bit 0 is clear, which skips the body.
     */
    public static final void SectionHeader(final boolean enabled, final CardDetailsController controller, Composer composer, final int changed) {
        int dirty;
        Composer current = composer.startRestartGroup(1905793537);
        if ((changed & 6) == 0) {
            dirty = (current.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.changedInstance(controller) ? 32 : 16;
        }
        if (current.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(1905793537, dirty, -1, "com.stripe.android.ui.core.elements.SectionHeader (CardDetailsSectionElementUI.kt:58)");
            }
            // The header row is only laid out while the controller's state is false.
            if (!readBooleanState(SnapshotStateHelper.collectAsState(controller.getHeaderHidden(), null, current, 0, 1))) {
                current.startReplaceGroup(322795045);
                Arrangements.Horizontal horizontalArrangement = Arrangements.INSTANCE.getRowArrangement();
                Alignments.Vertical verticalAlignment = Alignments.Companion.getRowAlignment();
                Modifier2.Companion companion = Modifier2.Companion;
                // Only the bottom padding of 8 dp is given; mask 7 tells paddingDefault to use
                // defaults for the first three padding values.
                Modifier2 paddedModifier = PaddingModifiers.paddingDefault(androidx.compose.foundation.layout.b.h(companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, DpUnits.dp(8.0F), 7, null);
                // 54 = 6 + 48 marks both the arrangement argument and the alignment argument as
                // static.
                MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, current, 54);
                int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(current, 0));
                MapModel localMap = current.getCurrentCompositionLocalMap();
                Modifier2 materializedModifier = ComposedModifiers.materializeModifier(current, paddedModifier);
                androidx.compose.ui.node.c.a nodeCompanion = androidx.compose.ui.node.c.m9;
                Function0 constructor = nodeCompanion.b();
                if (current.getApplier() == null) {
                    Composables.invalidApplier();
                }
                current.startReusableNode();
                if (current.getInserting()) {
                    current.createNode(constructor);
                } else {
                    current.useNode();
                }
                Composer updater = Updater.of(current);
                Updater.set(updater, measurePolicy, nodeCompanion.f());
                Updater.set(updater, localMap, nodeCompanion.h());
                Updater.setCompositeKeyHash(updater, compositeKeyHash, nodeCompanion.c());
                Updater.applyNodeAction(updater, nodeCompanion.a());
                Updater.set(updater, materializedModifier, nodeCompanion.g());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                String title = StringResources.stringResource(StringIds.sectionHeaderTitle, current, 0);
                Object semanticsBlock = current.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // The semantics lambda is created only when the slot holds the Empty sentinel,
                // that is, on first composition, and is reused after that.
                if (semanticsBlock == composerCompanion.getEmpty()) {
                    semanticsBlock = (Function1<PaymentRequest, Unit>) semantics -> applyHeaderSemantics(semantics);
                    current.updateRememberedValue(semanticsBlock);
                }
                SectionTitles.SectionTitle(title, SemanticsModifiers.semantics(companion, true, (Function1) semanticsBlock), false, current, 0, 4);
                CardScanAction cardScanAction = controller.getCardScanAction();
                // Without a scan action an empty replace group is opened under a different key
                // from the action branch. The endReplaceGroup after this if closes whichever group
                // was opened.
                if (cardScanAction == null) {
                    current.startReplaceGroup(-332591306);
                } else {
                    current.startReplaceGroup(-1257654741);
                    boolean controllerChanged = current.changedInstance(controller);
                    Object onScannedCard = current.rememberedValue();
                    // The callback is rebuilt on first composition, and again whenever the
                    // controller instance differs from the remembered one, so it never calls a
                    // stale controller.
                    if (controllerChanged || onScannedCard == composerCompanion.getEmpty()) {
                        // Bound reference to the controller's onScannedCard, remembered across recompositions.
                        final class OnScannedCardReference extends FunctionReferenceImpl implements Function1 {
                            public OnScannedCardReference(Object target) {
                                super(1, target, CardDetailsController.class, "onScannedCard",
                                        "onScannedCard(Lcom/stripe/android/ui/core/elements/ScannedCardDetails;)V", 0);
                            }

                            public final void onScannedCard(ScannedCardDetails details) {
                                ((CardDetailsController) receiver).onScannedCard(details);
                            }

                            @Override
                            public Object invoke(Object o) {
                                onScannedCard((ScannedCardDetails) o);
                                return Unit.INSTANCE;
                            }
                        }
                        onScannedCard = new OnScannedCardReference(controller);
                        current.updateRememberedValue(onScannedCard);
                    }
                    // dirty & 14 forwards only enabled's flag bits as the action's first-parameter
                    // flags.
                    cardScanAction.Content(enabled, (Function1) ((KFunction) onScannedCard), current, dirty & 14);
                }
                current.endReplaceGroup();
                // endNode closes the row node only in the shown branch, matching the
                // startReusableNode there.
                current.endNode();
            } else {
                // Hidden case: an empty group under its own key keeps the group structure balanced
                // with the shown branch, and the single endReplaceGroup below closes either one.
                current.startReplaceGroup(320598881);
            }
            current.endReplaceGroup();
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = current.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2<Composer, Integer, Unit>) (nextComposer, ignored) -> recomposeSectionHeader(enabled, controller, changed, nextComposer, ignored));
        }
    }

    public static final boolean readBooleanState(StateHolder stateHolder) {
        return (Boolean) stateHolder.getValue();
    }

    /**
     * Semantics block for the title modifier; it marks the node as a heading so accessibility
     * services can navigate by it.
     */
    public static final Unit applyHeaderSemantics(PaymentRequest semantics) {
        SemanticsProperties.applyHeading(semantics);
        return Unit.INSTANCE;
    }
}
