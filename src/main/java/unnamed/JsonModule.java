package unnamed;

import kotlin.jvm.functions.Function0;

/** Module whose function ProvidedFunctionFactory provides: it reads the wrapped provider on each call. */
public final class JsonModule {
    public final Function0 createFunction(final javax.inject.Provider functionProvider) {
        return new Function0() {
            @Override
            public Object invoke() {
                return functionProvider.get();
            }
        };
    }
}
