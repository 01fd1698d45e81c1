/*
 * Suspend lambda with two parameters that returns the boolean it is invoked with. Each invoke
 * builds a separate instance holding the flag in enabled and immediately evaluates the body with
 * Unit. No suspension happens, so true in gives true out and false in gives false out.
 */
package com.appodeal.ads.services;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ServiceEnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public ServiceEnabledLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object flag, Object completion) {
        return ((ServiceEnabledLambda) create(Boolean.valueOf(((Boolean) flag).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        ServiceEnabledLambda lambda = new ServiceEnabledLambda(cont);
        // Auto-unboxing here throws NullPointerException if obj is null.
        lambda.enabled = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        return Boxing.boxBoolean(this.enabled);
    }
}
