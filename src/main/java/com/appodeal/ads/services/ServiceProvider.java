/*
 * Lazily creates one ServiceAnalytics through serviceFactory. primaryService and secondaryService
 * both resolve to that same instance, so the two names refer to one shared object created on first
 * access.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class ServiceProvider {

    public static final Lazy primaryService;

    public static final Lazy secondaryService;

    public static final Lazy serviceFactory;

    static {
        serviceFactory = LazyKt.lazy(ServiceProvider::createService);
        primaryService = LazyKt.lazy(ServiceProvider::getPrimaryService);
        secondaryService = LazyKt.lazy(ServiceProvider::getSecondaryService);
    }

    public static final ServiceAnalytics getPrimaryService() {
        return (ServiceAnalytics) serviceFactory.getValue();
    }

    /**
     * Returns the same instance as getPrimaryService, since both read serviceFactory.
     */
    public static final ServiceAnalytics getSecondaryService() {
        return (ServiceAnalytics) serviceFactory.getValue();
    }

    public static final ServiceAnalytics createService() {
        return new ServiceAnalytics();
    }
}
