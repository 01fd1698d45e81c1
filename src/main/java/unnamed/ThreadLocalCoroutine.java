/*
 * Scope coroutine that keeps a saved thread-context state so it can be restored when the coroutine
 * resumes or completes undispatched. When the continuation has no CoroutineDispatcher, the
 * constructor captures the current thread-context value and stores it, with the context, in a
 * ThreadLocal. afterResume and afterCompletionUndispatched first restore and clear that saved
 * pair. afterResume then resumes the underlying continuation within that continuation's own
 * context.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadLocalCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocalValue = new ThreadLocal();

    public ThreadLocalCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        // ThreadLocalMarker is added only when missing, so the context holds it exactly once.
        super(coroutineContext.get(ThreadLocalMarker.INSTANCE) == null ? coroutineContext.plus(ThreadLocalMarker.INSTANCE) : coroutineContext, continuation);
        if (continuation.getContext().get(kotlin.coroutines.ContinuationInterceptor.Key) instanceof CoroutineDispatcher) {
            return;
        }
        // Updating and then immediately restoring yields the value that was current before, and
        // that value is what gets saved.
        Object oldValue = ThreadContext.updateThreadContext(coroutineContext, null);
        ThreadContext.restoreThreadContext(coroutineContext, oldValue);
        saveThreadLocal(coroutineContext, oldValue);
    }

    @Override
    public void afterResume(Object result) {
        restoreThreadLocalState();
        Object state = kotlinx.coroutines.CompletionStateKt.recoverResult(result, this.uCont);
        Continuation delegate = this.uCont;
        CoroutineContext context = delegate.getContext();
        Object oldValue = ThreadContext.updateThreadContext(context, null);
        // When the context has no thread elements, the lookup is skipped and the finally block
        // restores with noThreadElements unconditionally.
        ThreadLocalCoroutine undispatchedCompletion = oldValue != ThreadContext.noThreadElements ? CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldValue) : null;
        try {
            this.uCont.resumeWith(state);
            Unit unit = Unit.INSTANCE;
        } finally {
            // The restore is skipped when the found coroutine had saved a state that has already
            // been consumed, because that coroutine has already restored it.
            if (undispatchedCompletion == null || undispatchedCompletion.removeThreadLocalAndCheck()) {
                ThreadContext.restoreThreadContext(context, oldValue);
            }
        }
    }

    @Override
    public void afterCompletionUndispatched() {
        restoreThreadLocalState();
    }

    public final boolean removeThreadLocalAndCheck() {
        // Returns false only when a state was saved and has since been taken. The ThreadLocal
        // entry is cleared in every case.
        boolean wasCleared = this.threadLocalIsSet && this.threadLocalValue.get() == null;
        this.threadLocalValue.remove();
        return !wasCleared;
    }

    /**
     * The entry is removed after use, so one saved value is not restored twice. A thread whose
     * ThreadLocal is empty gets null and restores nothing.
     */
    public final void restoreThreadLocalState() {
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.threadLocalValue.get();
            if (pair != null) {
                ThreadContext.restoreThreadContext((CoroutineContext) pair.component1(), pair.component2());
            }
            this.threadLocalValue.remove();
        }
    }

    public final void saveThreadLocal(CoroutineContext coroutineContext, Object oldValue) {
        // The flag is shared, but the value exists only in the calling thread's ThreadLocal. Other
        // threads see the flag set yet find null.
        this.threadLocalIsSet = true;
        this.threadLocalValue.set(TuplesKt.to(coroutineContext, oldValue));
    }
}
