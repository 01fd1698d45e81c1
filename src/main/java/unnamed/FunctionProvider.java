/*
 * Dagger factory that yields a Function1: get wraps the source with ProviderUtils.doubleCheck and
 * passes the result to provideFunction, which looks the function up in FunctionRegistry. Every get
 * call repeats the wrap and the lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionProvider implements dagger.internal.Factory {
    public final SourceProvider source;

    public FunctionProvider(SourceProvider source) {
        this.source = source;
    }

    public static FunctionProvider create(SourceProvider source) {
        return new FunctionProvider(source);
    }

    public static Function1 provideFunction(ConfigSource configSource) {
        // Dagger's checkNotNull throws a NullPointerException when the registry resolves to null,
        // so callers never receive null.
        return (Function1) dagger.internal.Preconditions.checkNotNull(FunctionRegistry.INSTANCE.resolve(configSource));
    }

    @Override
    public Function1 get() {
        return provideFunction(ProviderUtils.doubleCheck(this.source));
    }
}
