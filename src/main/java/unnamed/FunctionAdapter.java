/*
 * Wraps a FunctionDelegate as an androidx window extensions Function, holding the delegate in a
 * final field.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;

public final class FunctionAdapter implements Function {
    public final FunctionDelegate delegate;

    public FunctionAdapter(FunctionDelegate delegate) {
        this.delegate = delegate;
    }
}
