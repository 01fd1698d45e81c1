/*
 * Continuation state for ServiceInitializer.preInitialize_0E7RQCE. When resumed, it keeps the
 * incoming value, sets the top bit of the label and calls preInitialize_0E7RQCE again with null
 * arguments and this object. A suspended marker from that call goes back unchanged so the caller
 * suspends as well. A direct value is boxed into a kotlin Result by reflection.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.modules.common.internal.service.Service;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreInitializeContinuation extends ContinuationImpl {
    public Service service;
    public Object result;
    public int label;
    public final ServiceInitializer initializer;

    public PreInitializeContinuation(ServiceInitializer serviceInitializer, Continuation continuation) {
        super(continuation);
        this.initializer = serviceInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object preInitialize = this.initializer.preInitialize_0E7RQCE(null, null, this);
        return preInitialize == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? preInitialize : boxResult(preInitialize);
    }

    private static Object boxResult(Object value) {
        try {
            // Reflection on Result's box-impl happens on each call; a failure surfaces as
            // IllegalStateException.
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
