/*
 * Dagger provider that asks a JsonModule for a Function0, built from another provider, each time
 * get is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedFunctionFactory implements dagger.internal.Provider {
    public final JsonModule jsonModules;
    public final dagger.internal.Provider functionProvider;

    public ProvidedFunctionFactory(JsonModule jsonModules, dagger.internal.Provider functionProvider) {
        this.jsonModules = jsonModules;
        this.functionProvider = functionProvider;
    }

    @Override
    public Function0 get() {
        // Nothing is cached: every get calls createFunction again, and a null result makes
        // checkNotNull throw a NullPointerException.
        return provideFunction(jsonModules, functionProvider);
    }

    public static ProvidedFunctionFactory create(JsonModule jsonModule, dagger.internal.Provider functionProvider) {
        return new ProvidedFunctionFactory(jsonModule, functionProvider);
    }

    public static Function0 provideFunction(JsonModule instance, javax.inject.Provider functionProvider) {
        // The module's result passes through dagger.internal.Preconditions.checkNotNull before the cast.
        return (Function0) dagger.internal.Preconditions.checkNotNull(instance.createFunction(functionProvider));
    }
}
