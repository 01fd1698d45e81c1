/*
 * Forwards a name and a one-argument function to NamedStates.create unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class StateFactories {
    public static final NamedState createState(String str, Function1 function1) {
        return NamedStates.create(str, function1);
    }
}
