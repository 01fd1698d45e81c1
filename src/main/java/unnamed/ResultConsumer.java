/*
 * Function that rejects a null argument, then returns Results.wrap(null) on every call, ignoring
 * the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object uri) {
        NullChecks.checkNotNull(uri);
        return Results.wrap(null);
    }
}
