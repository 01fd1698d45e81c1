package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposeNavigatorLambda implements Function4 {
    public static final ComposeNavigatorLambda INSTANCE = new ComposeNavigatorLambda();

    /**
     * Renders nothing. Only the trace start and end markers run, each guarded by whether tracing
     * is active.
     */
    public final void renderContent(ContentScope contentScope, EffectKey effectKey, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(127448943, changed, -1, "androidx.navigation.compose.ComposableSingletons$ComposeNavigatorKt.lambda$127448943.<anonymous> (ComposeNavigator.kt:61)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object contentScope, Object effectKey, Object composer, Object changed) {
        // The fourth argument arrives boxed and is unboxed through Number.intValue. Any argument
        // of the wrong type throws ClassCastException.
        renderContent((ContentScope) contentScope, (EffectKey) effectKey, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
