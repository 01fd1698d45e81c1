/*
 * Suspend lambda with two parameters whose result is simply the boolean passed in. invoke copies
 * the flag into a new instance via create and runs the body right away with Unit as the resume
 * value. The body has no suspension point; it checks the resume value for failure and then returns
 * enabled boxed.
 */
package com.appodeal.ads.services;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ServiceEnabledStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public ServiceEnabledStateLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object flag, Object completion) {
        return ((ServiceEnabledStateLambda) create(Boolean.valueOf(((Boolean) flag).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        ServiceEnabledStateLambda lambda = new ServiceEnabledStateLambda(cont);
        lambda.enabled = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows only a failed Result, and the Unit passed by invoke never is
        // one.
        ResultKt.throwOnFailure(obj);
        return Boxing.boxBoolean(this.enabled);
    }
}
