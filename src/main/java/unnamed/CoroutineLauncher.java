/*
 * Starts a coroutine whose lifetime is bound to a DisposableResult. launchDisposable refuses a
 * context that already holds a Job and then calls launchDisposableIn. That method creates a
 * DisposableResult whose setup callback runs launchInScope with the supplied registry.
 * launchInScope merges the scope and context, builds a MaybeCoroutine, adds an RxCancellable
 * wrapping it to the registry so that disposal cancels the coroutine, then starts the block with
 * default start.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineLauncher {
    public static void launchInScope(
            kotlinx.coroutines.CoroutineScope coroutineScope,
            kotlin.coroutines.CoroutineContext coroutineContext,
            Function2 function2,
            DisposableRegistry disposableRegistry
    ) {
        kotlin.coroutines.CoroutineContext combined = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        AbstractCoroutine coroutine = new MaybeCoroutine(combined, disposableRegistry);
        kotlinx.coroutines.rx3.RxCancellable handle = new kotlinx.coroutines.rx3.RxCancellable(coroutine);
        // Registering before start means the cancel handle is already in the registry when the
        // block begins running.
        disposableRegistry.add(handle);
        coroutine.start(kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine, function2);
    }
    public static final DisposableResult launchDisposable(CoroutineContext coroutineContext, Function2 function2) {
        Job job = (Job) coroutineContext.get(Job.Key);
        // A Job in the context is refused because the disposable handle manages the lifecycle; on
        // this path the context is reported through failWithValue and null is returned.
        if (job != null) {
            Requirements.failWithValue("Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ", coroutineContext);
            return null;
        } else {
            return launchDisposableIn(EmptyCoroutineScope.instance, coroutineContext, function2);
        }
    }
    public static final DisposableResult launchDisposableIn(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 function2) {
        DisposableResult disposableResult = DisposableResult.create(
                registry -> launchInScope(coroutineScope, coroutineContext, function2, registry));
        return disposableResult;
    }
}
