// Stand-in for Stripe's obfuscated common.taptoadd.f (tap-to-add helper; no release has this name): built by its
// factory a_4.a(...); tap to add (Stripe Terminal) is not served, so it reports itself unsupported.
package com.stripe.android.common.taptoadd;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import unnamed.CredentialHolder;
import unnamed.DependencyHost;
import unnamed.RequestOptionsHolder;
import unnamed.SheetController;
import unnamed.TapContext;
import unnamed.TapScope;

public interface f {
    a a_4 = a.a;

    boolean isSupported();

    final class a {
        public static final a a = new a();

        public final f a(SheetController sheetController, r tapConfig, DependencyHost dependencyHost, Context context,
                RequestOptionsHolder requestOptionsHolder, CredentialHolder credentialHolder,
                CoroutineContext coroutineContext, TapContext tapContext, TapScope tapScope) {
            return () -> false;
        }
    }
}
