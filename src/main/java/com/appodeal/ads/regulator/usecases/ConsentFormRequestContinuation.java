package com.appodeal.ads.regulator.usecases;

import kotlin.Result;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended requestConsentInfo call. It holds the updater so that a resume calls
 * back into the same instance.
 */
public final class ConsentFormRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentInfoUpdater updater;

    public ConsentFormRequestContinuation(ConsentInfoUpdater consentInfoUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.updater = consentInfoUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters requestConsentInfo with this object. A suspended marker is returned as is, so
        // the caller suspends too; any other result is wrapped.
        Object requestConsentInfo = this.updater.requestConsentInfo(null, false, null, null, this);
        return requestConsentInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? requestConsentInfo : requestConsentInfo;
    }
}
