/*
 * Suspend lambda with two parameters that hands back a boolean flag as its result. invoke unboxes
 * the flag, makes a fresh instance through create with the flag stored in enabled, and runs the
 * body at once with Unit. The body never suspends and returns the same value boxed again.
 */
package com.appodeal.ads.services;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ServiceEnabledFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public ServiceEnabledFlagLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object flag, Object completion) {
        // A null flag throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        return ((ServiceEnabledFlagLambda) create(Boolean.valueOf(((Boolean) flag).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        ServiceEnabledFlagLambda lambda = new ServiceEnabledFlagLambda(cont);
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
