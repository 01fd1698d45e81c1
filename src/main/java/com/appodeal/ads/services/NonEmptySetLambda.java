/*
 * Suspend lambda with two parameters that tells whether a given set is non-empty. Each invoke
 * creates a new instance that stores the set in elements and evaluates the body straight away with
 * Unit. No suspension happens, and the result is a boxed boolean: an empty set gives false, any
 * other gives true.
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

public final class NonEmptySetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object elements;

    public NonEmptySetLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object set, Object completion) {
        return ((NonEmptySetLambda) create((Set) set, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        NonEmptySetLambda lambda = new NonEmptySetLambda(cont);
        // Each call gets its own instance, so one stored set is never shared between calls.
        lambda.elements = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows only if the resume value is a failed Result, and the Unit passed
        // by invoke never is.
        ResultKt.throwOnFailure(obj);
        return Boxing.boxBoolean(!((Set) this.elements).isEmpty());
    }
}
