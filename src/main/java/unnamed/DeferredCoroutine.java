package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Deferred;

/**
 * Every member passes straight to an inherited method. The second superclass argument is always
 * true, whatever the caller passes.
 */
public class DeferredCoroutine extends kotlinx.coroutines.a implements Deferred {
    public DeferredCoroutine(CoroutineContext parentContext, boolean initParentJob) {
        super(parentContext, true, initParentJob);
    }

    @Override
    public AwaitClause getOnAwait() {
        AwaitClause onAwait = d0();
        return onAwait;
    }

    @Override
    public Object getCompleted() {
        return Z();
    }

    @Override
    public Object await(Continuation continuation) {
        return unnamed.DeferredCoroutine.awaitInternal(this, continuation);
    }

    public static Object awaitInternal(DeferredCoroutine deferred, Continuation continuation) {
        Object result = deferred.D(continuation);
        // The value of this call is discarded; the result of D is returned unchanged.
        CoroutineIntrinsics.getCoroutineSuspended();
        return result;
    }
}
