package unnamed;

import kotlin.jvm.functions.Function4;

public final class NavigatorSingletons {
    public static final NavigatorSingletons INSTANCE = new NavigatorSingletons();
    /**
     * Created once at class load. The key 127448943 is the same one ComposeNavigatorLambda uses
     * for tracing.
     */
    public static Function4 composeNavigatorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(127448943, false, ComposeNavigatorLambda.INSTANCE);

    public final Function4 getComposeNavigatorLambda() {
        return composeNavigatorLambda;
    }
}
