/*
 * Wraps one three-argument Kotlin function for later retrieval.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class HandlerHolder {
    public final Function3 handler;

    public HandlerHolder(Function3 handler) {
        // getClass() throws NullPointerException on a null handler, which serves as the null
        // check.
        handler.getClass();
        this.handler = handler;
    }

    public final Function3 getHandler() {
        return this.handler;
    }
}
