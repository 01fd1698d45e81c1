/*
 * A CoroutineScope whose context is always EmptyCoroutineContext, so it carries no Job or
 * dispatcher; share it through the static instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class EmptyCoroutineScope  implements CoroutineScope {

    public static final EmptyCoroutineScope instance = new EmptyCoroutineScope();

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
