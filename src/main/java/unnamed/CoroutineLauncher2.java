package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineLauncher2 {
    /**
     * A context already holding a Job is rejected, because the single's lifecycle is managed
     * through its Disposable handle rather than a job.
     */
    public static final RxSingle createJob(CoroutineContext context, final Function2 block) {
        if (context.get(Job.Key) != null) {
            Errors.throwIllegalArgument("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ", context);
            return null;
        }
        return createJobIn(EmptyCoroutineScope.INSTANCE, context, block);
    }

    public static void startWith(final CoroutineScope scope, CoroutineContext context, final Function2 block, final EmitterHandle producer) {
        final CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
        AbstractCoroutine job = new SingleCoroutine(newContext, producer);
        // The cancellable is registered before the job starts, so disposing the emitter can cancel
        // the coroutine from its first step.
        producer.setCancellable(new CoroutineCancellable(job));
        job.start(StartMode.DEFAULT, job, block);
    }

    public static final RxSingle createJobIn(final CoroutineScope scope, final CoroutineContext context, final Function2 block) {
        // startWith runs with the emitter that create supplies, using the given scope and context.
        return RxSingle.create(emitter -> startWith(scope, context, block, emitter));
    }
}
