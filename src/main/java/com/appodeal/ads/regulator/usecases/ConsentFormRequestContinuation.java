package com.appodeal.ads.regulator.usecases;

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
        // Re-enters requestConsentInfo with this object. Its result, suspended marker included, is
        // returned as is, so the caller suspends too.
        return this.updater.requestConsentInfo(null, false, null, null, this);
    }
}
