package com.stripe.android.common.taptoadd;

import unnamed.TapKey;

public final class h implements dagger.internal.Provider {
    public final dagger.internal.Provider dependencyProvider;

    public h(dagger.internal.Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static h a(dagger.internal.Provider dependencyProvider) {
        return new h(dependencyProvider);
    }

    // Runs the key check only; no value is handed out.
    public static TapKey c(String keyValue) {
        g.a_4.a(keyValue);
        return null;
    }

    public TapKey b() {
        c((String) dependencyProvider.get());
        return null;
    }

    @Override
    public Object get() {
        // Reads the key on every call, so the check runs again each time get() is used.
        b();
        return null;
    }
}
