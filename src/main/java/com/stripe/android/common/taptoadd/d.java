/*
 * Supplies c.b instances to a Dagger graph. The six providers given at construction are read on
 * every get() and passed, in a fixed order, to the c.b constructor through the static helper c.
 * Nothing is kept between calls, so each get() yields a new c.b.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;


public final class d implements dagger.internal.Provider {
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider setProvider;
    public final dagger.internal.Provider stringProvider;
    public final dagger.internal.Provider reporterProvider;
    public final dagger.internal.Provider savedStateProvider;
    public final dagger.internal.Provider modeProvider;

    public d(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider setProvider,
            dagger.internal.Provider stringProvider,
            dagger.internal.Provider reporterProvider,
            dagger.internal.Provider savedStateProvider,
            dagger.internal.Provider modeProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.stringProvider = stringProvider;
        this.reporterProvider = reporterProvider;
        this.savedStateProvider = savedStateProvider;
        this.modeProvider = modeProvider;
    }

    /**
     * Static constructor that only forwards its arguments; their order matches the fields and the
     * order get() reads them in.
     */
    public static d a(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider setProvider,
            dagger.internal.Provider stringProvider,
            dagger.internal.Provider reporterProvider,
            dagger.internal.Provider savedStateProvider,
            dagger.internal.Provider modeProvider) {
        return new d(contextProvider, setProvider, stringProvider, reporterProvider, savedStateProvider, modeProvider);
    }

    /**
     * Builds a c.b directly from plain values, skipping the providers. get() routes through here
     * so both paths construct it the same way.
     */
    public static c.b c(
            Context context,
            Set supportedPaymentMethods,
            String stripePublishableKey,
            EventReporter eventReporter,
            androidx.lifecycle.SavedStateHandle savedStateOwner,
            EventReporter.Mode mode) {
        return new c.b(context, supportedPaymentMethods, stripePublishableKey, eventReporter, savedStateOwner, mode);
    }

    /**
     * Each call reads all six providers again, so any provider that builds new objects does so per
     * call. Each cast throws ClassCastException if a provider yields a different type.
     */
    @Override
    public c.b get() {
        return c(
                (Context) contextProvider.get(),
                (Set) setProvider.get(),
                (String) stringProvider.get(),
                (EventReporter) reporterProvider.get(),
                (androidx.lifecycle.SavedStateHandle) savedStateProvider.get(),
                (EventReporter.Mode) modeProvider.get());
    }
}
