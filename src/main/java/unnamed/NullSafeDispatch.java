/*
 * Routes an OperationResult to onSuccess when getError() is null, otherwise to onFailure together
 * with that error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class NullSafeDispatch {

    public static final void dispatchNullable(
            final OperationResult state,
            final Function1 onSuccess,
            final Function2 onFailure
    ) {
        // A null state fails fast with an explicit message and reaches neither callback.
        if (state == null) {
            throw new NullPointerException("state == null");
        }
        if (state.getError() == null) {
            onSuccess.invoke(state);
            return;
        }
        onFailure.invoke(state, state.getError());
    }

}
