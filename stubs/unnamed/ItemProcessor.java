// Stand-in for a library lambda-invoking helper (internal), written from its callers.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ItemProcessor {
    public static Object invokeContent(Function3 block, Object arg, Object composer, Integer changed) { return block.invoke(arg, composer, changed); }
}
