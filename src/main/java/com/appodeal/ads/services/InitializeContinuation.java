/*
 * Continuation state for ServiceInitializer.initialize_0E7RQCE. When resumed, it stores the
 * incoming value, marks the label and calls initialize_0E7RQCE again with null arguments and
 * itself as the continuation. A suspended marker from that call is returned unchanged so the
 * caller keeps waiting. Any other value is boxed into a kotlin Result.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.modules.common.internal.service.Service;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl {
    public Service service;
    public Object result;
    public int label;
    public final ServiceInitializer initializer;

    public InitializeContinuation(ServiceInitializer serviceInitializer, Continuation continuation) {
        super(continuation);
        this.initializer = serviceInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object initialize = this.initializer.initialize_0E7RQCE(null, null, this);
        return initialize == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? initialize : boxResult(initialize);
    }

    private static Object boxResult(Object value) {
        try {
            // Reflective lookup of Result's box-impl runs on every call; failures become
            // IllegalStateException.
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
