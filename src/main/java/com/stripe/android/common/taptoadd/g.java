/*
 * Groups three helpers on the singleton a, exposed through the interface constant a_4: a key
 * check, a call that forwards nine collaborators to f.a_4.a, and a call that returns r.a_4.a().
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import unnamed.CredentialHolder;
import unnamed.DependencyHost;
import unnamed.KeyValidator;
import unnamed.RequestOptionsHolder;
import unnamed.SheetController;
import unnamed.TapContext;
import unnamed.TapKey;
import unnamed.TapScope;

public interface g {
    a a_4 = a.a;

    final class a {
        public static final a a = new a();

        /**
         * Passes the key to KeyValidator and returns null, so callers such as h.c use it only for
         * the check.
         */
        public final TapKey a(String keyValue) {
            KeyValidator.INSTANCE.validate(keyValue);
            return null;
        }

        /**
         * Forwards every argument unchanged, but f.a_4.a takes context before
         * requestOptionsHolder, the reverse of this method's parameter order.
         */
        public final f b(
            SheetController sheetController, r tapConfig,
            DependencyHost dependencyHost, RequestOptionsHolder requestOptionsHolder,
            Context context, CredentialHolder credentialHolder,
            CoroutineContext coroutineContext, TapContext tapContext, TapScope tapScope) {

            return f.a_4.a(
                sheetController, tapConfig, dependencyHost, context,
                requestOptionsHolder, credentialHolder, coroutineContext, tapContext, tapScope);
        }

        public final r c() {
            return r.a_4.a();
        }
    }
}
