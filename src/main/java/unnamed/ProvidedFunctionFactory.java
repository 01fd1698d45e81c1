package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Each get() calls provideFunction again. Nothing is cached here.
 */
public final class ProvidedFunctionFactory implements Provider2 {
    public final JsonModule jsonModules;
    public final Provider3 functionProvider;

    public ProvidedFunctionFactory(JsonModule jsonModules, Provider3 functionProvider) {
        this.jsonModules = jsonModules;
        this.functionProvider = functionProvider;
    }

    @Override
    public Function0 get() {
        return provideFunction(jsonModules, functionProvider);
    }

    public static ProvidedFunctionFactory create(JsonModule jsonModule, Provider3 functionProvider) {
        return new ProvidedFunctionFactory(jsonModule, functionProvider);
    }

    public static Function0 provideFunction(JsonModule instance, InjectProvider functionProvider) {
        // The module's result passes through Preconditions3.checkNotNull before the cast.
        return (Function0) Preconditions3.checkNotNull(instance.createFunction(functionProvider));
    }
}
