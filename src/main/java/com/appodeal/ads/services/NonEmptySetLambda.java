package com.appodeal.ads.services;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.BooleanBoxer;
import unnamed.CoroutineIntrinsics;
import unnamed.SuspendLambda;

/**
 * Suspend lambda reporting whether a set has elements. For example, an empty set gives false and a
 * one-element set gives true.
 */
public final class NonEmptySetLambda extends SuspendLambda implements Function2 {
    public Object elements;

    public NonEmptySetLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance. An argument that is not a Set throws
        // ClassCastException here.
        return ((NonEmptySetLambda) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        NonEmptySetLambda lambda = new NonEmptySetLambda(cont);
        lambda.elements = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        // A null set throws NullPointerException at isEmpty.
        return BooleanBoxer.boxBoolean(!((Set) this.elements).isEmpty());
    }
}
