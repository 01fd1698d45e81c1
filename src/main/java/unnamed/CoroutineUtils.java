/*
 * Null checks on a Continuation, done through getClass() so a null argument throws
 * NullPointerException; identity also hands back the same instance.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils {
    public static final Continuation identity(Continuation continuation) {
        continuation.getClass();
        return continuation;
    }

    public static final void requireNonNull(Continuation continuation) {
        continuation.getClass();
    }

    public static final void validate(Continuation continuation) {
        continuation.getClass();
    }
}
