/*
 * Each provideScope call builds a new scope on Dispatchers.Default with its own Job, so cancelling
 * one scope leaves the others running.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Provides the scope ScopeProvider2 hands out. */
public final class CoroutineScopeModule {
    public static final CoroutineScopeModule INSTANCE = new CoroutineScopeModule();

    public final CoroutineScope provideScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
}
