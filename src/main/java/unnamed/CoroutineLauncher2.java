/*
 * Bridges a coroutine block to an RxJava Single, so each subscription starts a fresh coroutine
 * whose result or failure reaches that subscriber's emitter. createJob refuses contexts that carry
 * their own Job and runs in an empty scope. createJobIn defers the work into Single.create, and
 * startWith does the setup for each subscription.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineLauncher2 {
    public static final Single createJob(CoroutineContext context, final Function2 block) {
        // A Job in the context is refused, because disposing the subscription is what ends the
        // coroutine.
        if (context.get(Job.Key) != null) {
            Requirements.failWithValue("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ", context);
            return null;
        }
        return createJobIn(EmptyCoroutineScope.instance, context, block);
    }

    public static void startWith(final CoroutineScope scope, CoroutineContext context, final Function2 block, final SingleEmitter producer) {
        final CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
        AbstractCoroutine job = new SingleCoroutine(newContext, producer);
        // This is set before start, so a disposal at any point cancels the running coroutine.
        producer.setCancellable(new kotlinx.coroutines.rx3.RxCancellable(job));
        job.start(CoroutineStart.DEFAULT, job, block);
    }

    public static final Single createJobIn(final CoroutineScope scope, final CoroutineContext context, final Function2 block) {
        return Single.create(emitter -> startWith(scope, context, block, emitter));
    }
}
