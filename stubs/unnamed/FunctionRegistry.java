// Stand-in for the library's function registry that FunctionProvider asks (a renamed library internal that no
// release names): resolve gives the function the config source holds.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionRegistry {
    public static final FunctionRegistry INSTANCE = new FunctionRegistry();

    private FunctionRegistry() {
    }

    public Function1 resolve(ConfigSource source) {
        return (Function1) source.get();
    }
}
