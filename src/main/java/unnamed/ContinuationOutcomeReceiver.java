/*
 * Connects a platform OutcomeReceiver to a coroutine continuation. The AtomicBoolean it extends
 * starts false and flips on the first outcome. Only the first call to onResult or onError resumes
 * the continuation, and later calls are ignored, so the continuation is never resumed twice.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver<Object, Throwable> {
    @NotNull
    private final Continuation<Object> continuation;

    public ContinuationOutcomeReceiver(Continuation<Object> continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            Continuation<Object> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            // Wraps the error in a failed Result, so the suspended caller sees it thrown.
            continuation.resumeWith(kotlin.ResultKt.createFailure(error));
        }
    }

    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
