/*
 * Adapts the consent info update callback to a waiting coroutine. onFailed resumes the stored
 * continuation with the error as a failure, and onUpdated resumes it with Unit as a success. Both
 * paths resume the same CancellableContinuation, which throws IllegalStateException if resumed
 * twice.
 */
package com.appodeal.ads.regulator.usecases;

import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.consent.ConsentInfoUpdateCallback;
import com.appodeal.consent.ConsentManagerError;

import kotlin.Unit;

public final class ConsentInfoUpdateListener implements ConsentInfoUpdateCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ConsentInfoUpdateListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailed(ConsentManagerError consentManagerError) {
        // A null error throws NullPointerException here, before any resume.
        consentManagerError.getClass();
        this.continuation.resumeWith(ResultExtKt.asFailure(consentManagerError));
    }

    @Override
    public final void onUpdated() {
        // An update carries no data, so Unit is the success value.
        this.continuation.resumeWith(ResultExtKt.asSuccess(Unit.INSTANCE));
    }
}
