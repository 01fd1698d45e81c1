/*
 * Coroutine that also serves as a Deferred. It routes getOnAwait, getCompleted and await to the
 * base class's internal methods.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public class DeferredCoroutine extends kotlinx.coroutines.AbstractCoroutine implements Deferred {
    public DeferredCoroutine(CoroutineContext parentContext, boolean initParentJob) {
        super(parentContext, true, initParentJob);
    }

    @Override
    public SelectClause1 getOnAwait() {
        return getOnAwaitInternal();
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public Object await(Continuation continuation) {
        return unnamed.DeferredCoroutine.awaitInternal(this, continuation);
    }

    public static Object awaitInternal(DeferredCoroutine deferred, Continuation continuation) {
        Object result = deferred.awaitInternal(continuation);
        // The marker's value is not used. result is returned as-is, so when awaiting must suspend,
        // the suspension marker reaches the caller unchanged.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }
}
