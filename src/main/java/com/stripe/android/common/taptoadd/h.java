package com.stripe.android.common.taptoadd;

import unnamed.TapKey;

public final class h implements dagger.internal.Provider {
    public final dagger.internal.Provider a;

    public h(dagger.internal.Provider dependencyProvider) {
        a = dependencyProvider;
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
        c((String) a.get());
        return null;
    }

    @Override
    public Object get() {
        // Reads the key from a on every call, so the check runs again each time get() is used.
        b();
        return null;
    }
}
