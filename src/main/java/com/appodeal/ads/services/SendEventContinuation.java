/*
 * Continuation state for ServiceAnalytics.sendEvent. On resumption it records the value, marks the
 * label and calls sendEvent again with three null arguments and this object. The outcome,
 * suspended marker included, is returned as is.
 */
package com.appodeal.ads.services;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendEventContinuation extends ContinuationImpl {
    public ServiceAnalytics service;
    public String name;
    public String value;
    public Map params;
    public Object result;
    public int label;
    public final ServiceAnalytics analytics;

    public SendEventContinuation(ServiceAnalytics serviceAnalytics, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.analytics = serviceAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.analytics.sendEvent(null, null, null, this);
    }
}
