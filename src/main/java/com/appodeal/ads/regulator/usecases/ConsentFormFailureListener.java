/*
 * Turns a failed consent form load into a resumption of a waiting coroutine. The stored
 * continuation resumes with the error wrapped by ResultExtKt.asFailure.
 */
package com.appodeal.ads.regulator.usecases;

import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormLoadFailureListener;

public final class ConsentFormFailureListener implements OnConsentFormLoadFailureListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ConsentFormFailureListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
        // A null error throws NullPointerException here, so the continuation is never resumed.
        consentManagerError.getClass();
        this.continuation.resumeWith(ResultExtKt.asFailure(consentManagerError));
    }
}
