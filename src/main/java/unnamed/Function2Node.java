/*
 * Wraps a two-argument Kotlin function in LambdaHolder, passing null alongside.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Node extends LambdaHolder {
    public Function2Node(Function2 function2) {
        super(function2, null);
    }
}
