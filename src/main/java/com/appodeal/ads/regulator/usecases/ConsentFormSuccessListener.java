/*
 * Turns a successful consent form load into a resumption of a waiting coroutine, using the loaded
 * form wrapped by ResultExtKt.asSuccess. A null form throws NullPointerException at the getClass
 * check, and the continuation is then not resumed.
 */
package com.appodeal.ads.regulator.usecases;

import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.consent.ConsentForm;
import com.appodeal.consent.OnConsentFormLoadSuccessListener;

public final class ConsentFormSuccessListener implements OnConsentFormLoadSuccessListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ConsentFormSuccessListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.getClass();
        this.continuation.resumeWith(ResultExtKt.asSuccess(consentForm));
    }
}
