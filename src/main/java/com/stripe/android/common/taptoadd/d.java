package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;


/**
 * Holds six providers and reads them only inside get(). Every get() reads all six again and
 * returns a new c.b.
 */
public final class d implements dagger.internal.Provider {
    public final dagger.internal.Provider a;
    public final dagger.internal.Provider b;
    public final dagger.internal.Provider c;
    public final dagger.internal.Provider d;
    public final dagger.internal.Provider e;
    public final dagger.internal.Provider f;

    public d(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider setProvider,
            dagger.internal.Provider stringProvider,
            dagger.internal.Provider reporterProvider,
            dagger.internal.Provider lifecycleProvider,
            dagger.internal.Provider modeProvider) {
        this.a = contextProvider;
        b = setProvider;
        c = stringProvider;
        d = reporterProvider;
        this.e = lifecycleProvider;
        this.f = modeProvider;
    }

    public static d a(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider setProvider,
            dagger.internal.Provider stringProvider,
            dagger.internal.Provider reporterProvider,
            dagger.internal.Provider lifecycleProvider,
            dagger.internal.Provider modeProvider) {
        return new d(contextProvider, setProvider, stringProvider, reporterProvider, lifecycleProvider, modeProvider);
    }

    public static c.b c(
            Context context,
            Set supportedPaymentMethods,
            String stripePublishableKey,
            EventReporter eventReporter,
            androidx.lifecycle.SavedStateHandle savedStateOwner,
            EventReporter.Mode mode) {
        return new c.b(context, supportedPaymentMethods, stripePublishableKey, eventReporter, savedStateOwner, mode);
    }

    @Override
    public c.b get() {
        // The providers are cast by position: context, set, key string, reporter, saved state
        // owner, mode. Passing them to the constructor in another order compiles but throws
        // ClassCastException here.
        return c(
                (Context) a.get(),
                (Set) b.get(),
                (String) c.get(),
                (EventReporter) d.get(),
                (androidx.lifecycle.SavedStateHandle) e.get(),
                (EventReporter.Mode) f.get());
    }
}
