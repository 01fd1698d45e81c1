/*
 * Keeps one lazily created ServiceInitializer, built on the first read of services and reused
 * afterwards.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class ServiceHolder {

    public static final Lazy services = LazyKt.lazy(ServiceHolder::createInitializer);

    public static final ServiceInitializer createInitializer() {
        return new ServiceInitializer();
    }
}
