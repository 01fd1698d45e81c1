/*
 * Continuation state for ServiceAnalytics.validatePurchase. When resumed, it stores the incoming
 * value, marks the label and calls validatePurchase again with null purchase, callback and
 * completion arguments and itself as the continuation. Whatever that call returns, the suspended
 * marker included, goes straight back to the caller without boxing.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseValidateContinuation extends ContinuationImpl {
    public InAppPurchaseValidateCallback callback;
    public Object purchase;
    public Object request;
    public Object result;
    public int label;
    public Function0 onComplete;
    public final ServiceAnalytics analytics;

    public PurchaseValidateContinuation(ServiceAnalytics serviceAnalytics, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.analytics = serviceAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The casts on the null arguments pin their static types for overload resolution.
        return this.analytics.validatePurchase((InAppPurchase) null, (InAppPurchaseValidateCallback) null, (Function0) null, (ContinuationImpl) this);
    }
}
