/*
 * Wraps a Kotlin function of one Boolean so Java callers can invoke it with a primitive boolean,
 * which is boxed on the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback {

    public final Function1<Boolean, Unit> callback;

    public BooleanCallback(Function1<Boolean, Unit> callback) {
        super();
        this.callback = callback;
    }

    public final void invoke(boolean value) {
        this.callback.invoke(value);
    }
}
