/*
 * Suspend lambda with two parameters whose result says whether a set contains anything. invoke
 * copies the set into a fresh instance via create and immediately runs the body with Unit as the
 * resume value. The body has no suspension point and returns the negation of isEmpty, boxed as a
 * Boolean.
 */
package com.appodeal.ads.services;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NonEmptySetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object elements;

    public NonEmptySetStateLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object set, Object completion) {
        return ((NonEmptySetStateLambda) create((Set) set, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        NonEmptySetStateLambda lambda = new NonEmptySetStateLambda(cont);
        lambda.elements = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Worked case: a set of one element gives true, and an empty set gives false; a null set
        // throws NullPointerException.
        return Boxing.boxBoolean(!((Set) this.elements).isEmpty());
    }
}
