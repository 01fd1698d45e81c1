/*
 * Builds a lazy layout as a composable: LazyLayout checks which arguments changed and, unless it
 * can skip, composes a remembered lambda that runs content. content remembers one ContentProducer,
 * which reads the newest item provider through an updated state, and a SubcomposeLayoutState whose
 * reuse policy wraps that producer. When pinnedItems is given, a disposable effect installs a
 * LazyLayoutScope on it and clears the scope on dispose. Measuring is handed to mediaPeriodFactory
 * through measure, and restart lets a recomposition call LazyLayout again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class LazyLayoutComposables {

    /**
     * Composable body of the layout; the remembered values below live in the slots of this
     * lambda's group.
     */
    public static Unit content(LazyLayoutItems pinnedItems, androidx.compose.ui.Modifier modifier, LazyMeasurePolicy mediaPeriodFactory,
            State itemProviderState, ContentScope scope, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-933153643, changed, -1,
                    "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
        }
        // Created only on first composition; the producer reads the provider lazily through
        // itemProviderState, so a new factory reaches it without rebuilding it.
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.getEmpty()) {
            remembered = new ContentProducer(scope, () -> resolveItemProvider(itemProviderState));
            composer.updateRememberedValue(remembered);
        }
        ContentProducer contentProducer = (ContentProducer) remembered;
        Object rememberedState = composer.rememberedValue();
        if (rememberedState == companion.getEmpty()) {
            // The reuse policy wraps the same producer, so layout state and content share one item
            // source.
            rememberedState = new SubcomposeLayoutState(new ItemReusePolicy(contentProducer));
            composer.updateRememberedValue(rememberedState);
        }
        SubcomposeLayoutState layoutState = (SubcomposeLayoutState) rememberedState;
        if (pinnedItems != null) {
            composer.startReplaceGroup(1743490539);
            // Without a scheduler from pinnedItems, a default prefetch scheduler is remembered;
            // the two branches open different replace groups so the remembered call keeps its own
            // slot.
            PrefetchScheduler scheduler = pinnedItems.getWorkScheduler();
            if (scheduler == null) {
                composer.startReplaceGroup(887527095);
                scheduler = PrefetchScheduler_androidKt.rememberDefaultPrefetchScheduler(composer, 0);
            } else {
                composer.startReplaceGroup(887526010);
            }
            composer.endReplaceGroup();
            Object[] keys = {pinnedItems, contentProducer, layoutState, scheduler};
            // The effect lambda is rebuilt when any of the four keys changed or on first
            // composition; DisposableEffect uses the same keys to decide when to dispose and rerun
            // it.
            boolean invalid = composer.changed(pinnedItems) | composer.changedInstance(contentProducer)
                    | composer.changedInstance(layoutState) | composer.changedInstance(scheduler);
            Object effect = composer.rememberedValue();
            if (invalid || effect == companion.getEmpty()) {
                PrefetchScheduler effectScheduler = scheduler;
                effect = (Function1<DisposableEffectScope, DisposableEffectResult>) effectScope -> bindScope(pinnedItems, contentProducer,
                        layoutState, effectScheduler, effectScope);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.DisposableEffect(keys, (Function1) effect, composer, 0);
        } else {
            composer.startReplaceGroup(1737291469);
        }
        composer.endReplaceGroup();
        // Prefetch behaviour is added to the modifier whether or not pinnedItems is null.
        androidx.compose.ui.Modifier layoutModifier = LazyLayoutModifiers.withPrefetch(modifier, pinnedItems);
        // The measure lambda is kept until contentProducer or mediaPeriodFactory changes.
        boolean policyChanged = composer.changed(contentProducer) | composer.changed(mediaPeriodFactory);
        Object measurePolicy = composer.rememberedValue();
        if (policyChanged || measurePolicy == companion.getEmpty()) {
            measurePolicy = (Function2<SubcomposeMeasureScope, LayoutConstraints, LayoutResult>) (measureScope,
                    constraints) -> measure(contentProducer, mediaPeriodFactory, measureScope, constraints);
            composer.updateRememberedValue(measurePolicy);
        }
        SubcomposeLayoutKt.SubcomposeLayout(layoutState, layoutModifier, (Function2) measurePolicy, composer,
                SubcomposeLayoutState.$stable, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Recomposition entry: ORs bit 0 into changed so the body is run instead of skipped, and
     * passes defaults through unchanged.
     */
    public static Unit restart(Function0 itemProviderFactory, androidx.compose.ui.Modifier modifier, LazyLayoutItems pinnedItems,
            LazyMeasurePolicy mediaPeriodFactory, int changed, int defaults, Composer composer, int ignored) {
        LazyLayout(itemProviderFactory, modifier, pinnedItems, mediaPeriodFactory, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void LazyLayout(Function0 itemProviderFactory, androidx.compose.ui.Modifier modifier, LazyLayoutItems pinnedItems,
            LazyMeasurePolicy mediaPeriodFactory, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(1055276397);
        int dirty;
        // Each argument has a slot in changed and dirty: bits 0x6, 0x30, 0x180 and 0xc00 in order.
        // When the caller left a slot at zero, the composer is asked; the higher value (4, 32,
        // 256, 2048) means changed, the lower (2, 16, 128, 1024) means the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(itemProviderFactory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means modifier was omitted and bit 4 means pinnedItems was omitted;
        // the slot is then filled with both bits and the value is replaced below by
        // Modifier.Companion or null.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int pinnedItemsDefault = defaults & 4;
        if (pinnedItemsDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(pinnedItems) ? 256 : 128;
        }
        // For mediaPeriodFactory, bit 0x1000 in changed picks an identity check through
        // changedInstance instead of changed.
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0
                    ? restartComposer.changed(mediaPeriodFactory)
                    : restartComposer.changedInstance(mediaPeriodFactory)) ? 2048 : 1024;
        }
        // Mask 0x493 keeps the low bit of each slot plus bit 0; it equals 1170 (2+16+128+1024)
        // only when all four arguments are the same and bit 0 is clear, and only then does
        // shouldExecute get false.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (pinnedItemsDefault != 0) {
                pinnedItems = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1055276397, dirty, -1,
                        "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:111)");
            }
            // Wraps the factory in a state that always holds the latest one, which
            // resolveItemProvider reads.
            State itemProviderState = SnapshotStateKt.rememberUpdatedState(itemProviderFactory, restartComposer,
                    dirty & 0xe);
            // Effectively final copies so the lambdas can capture values that were reassigned
            // above.
            LazyLayoutItems contentPinnedItems = pinnedItems;
            androidx.compose.ui.Modifier contentModifier = modifier;
            RecomposeHelper.compose(ComposableLambdaKt.rememberComposableLambda(-933153643, true,
                    (Function3<ContentScope, Composer, Integer, Unit>) (scope, contentComposer,
                            contentChanged) -> content(contentPinnedItems, contentModifier, mediaPeriodFactory,
                            itemProviderState, scope, contentComposer, contentChanged), restartComposer, 54),
                    restartComposer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // All arguments unchanged, so the previous output of this group is reused.
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.ui.Modifier restartModifier = modifier;
        LazyLayoutItems restartPinnedItems = pinnedItems;
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            // A recomposition of this scope calls LazyLayout again through restart with the same
            // arguments and flags.
            restartScope.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer,
                    restartedChanged) -> restart(itemProviderFactory, restartModifier, restartPinnedItems,
                    mediaPeriodFactory, changed, defaults, restartedComposer, restartedChanged));
        }
    }

    /**
     * Calls the current factory each time, so the provider follows the newest factory passed to
     * LazyLayout.
     */
    public static final LazyLayoutItemProvider resolveItemProvider(State itemProviderState) {
        return (LazyLayoutItemProvider) ((Function0) itemProviderState.getValue()).invoke();
    }

    /**
     * Runs when the effect starts: installs a scope built from the producer, layout state and
     * scheduler on pinnedItems, and returns the handle that clears it.
     */
    public static final DisposableEffectResult bindScope(LazyLayoutItems pinnedItems, ContentProducer contentProducer,
            SubcomposeLayoutState layoutState, PrefetchScheduler scheduler, DisposableEffectScope effectScope) {
        pinnedItems.setScope(new LazyLayoutScope(contentProducer, layoutState, scheduler));
        return new LazyLayoutDisposable(pinnedItems);
    }

    /**
     * Wraps the producer and measure scope in a MeasureRequest and passes the constraints in
     * packed form; the factory's result is the layout result.
     */
    public static final LayoutResult measure(ContentProducer contentProducer, LazyMeasurePolicy mediaPeriodFactory,
            SubcomposeMeasureScope measureScope, LayoutConstraints constraints) {
        return mediaPeriodFactory.createMediaPeriod(new MeasureRequest(contentProducer, measureScope),
                constraints.packed());
    }
}
