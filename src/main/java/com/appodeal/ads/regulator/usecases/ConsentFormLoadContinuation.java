/*
 * Continuation state for the suspending loadConsentForm of ConsentFormLoader. When resumed, it
 * records the incoming value, marks the label and calls loadConsentForm again with itself as the
 * continuation. A suspended marker from that call passes through unchanged, so the caller keeps
 * waiting. Any other value is wrapped as a kotlin Result.
 */
package com.appodeal.ads.regulator.usecases;

import kotlin.Result;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentFormLoadContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Setting the top bit keeps the lower bits, so label 1 becomes -2147483647.
     */
    public int label;
    public final ConsentFormLoader loader;

    public ConsentFormLoadContinuation(ConsentFormLoader consentFormLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = consentFormLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object loadConsentForm = this.loader.loadConsentForm(null, this);
        return loadConsentForm == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? loadConsentForm : boxResult(loadConsentForm);
    }

    private static Object boxResult(Object value) {
        try {
            // Looks up Result's box-impl by reflection on every call. A lookup or invoke failure
            // is rethrown as IllegalStateException.
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
