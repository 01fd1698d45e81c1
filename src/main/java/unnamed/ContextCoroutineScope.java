/*
 * Wraps one given coroutine context as a CoroutineScope; getCoroutineContext hands back that same
 * instance on every call, and toString prints it as CoroutineScope(coroutineContext=...).
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * CoroutineScope backed by a fixed coroutine context.
 */
public final class ContextCoroutineScope implements CoroutineScope {
    @org.jetbrains.annotations.NotNull
    public final kotlin.coroutines.CoroutineContext context;

    public ContextCoroutineScope(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.CoroutineContext context) {
        super();
        this.context = context;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        return ("CoroutineScope(coroutineContext=" + this.getCoroutineContext()) + ')';
    }
}
