/*
 * Continuation state for ServiceAnalytics.sendRevenueInfo. On resumption it records the value,
 * marks the label and re-enters sendRevenueInfo with a null info and itself. That call's result,
 * suspended marker included, is returned unchanged.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.revenue.RevenueInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RevenueInfoContinuation extends ContinuationImpl {
    public RevenueInfo revenueInfo;
    public ServiceAnalytics service;
    public Object result;
    public final ServiceAnalytics analytics;
    public int label;

    public RevenueInfoContinuation(ServiceAnalytics serviceAnalytics, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.analytics = serviceAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.analytics.sendRevenueInfo(null, this);
    }
}
