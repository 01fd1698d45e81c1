/*
 * Keeps a process-wide, insertion-ordered map from checkout session ID to a weak reference, and
 * drops entries by ID. releaseFromMetadata takes the session ID from a CheckoutSession integration
 * in the metadata and removes that entry; null metadata and other integrations are ignored.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentSessionCache {

    public static final Map sessions = new LinkedHashMap<>();
    public static final PaymentSessionCache INSTANCE = new PaymentSessionCache();

    public static final int maxSize = 8;

    public final void releaseFromMetadata(PaymentMethodMetadata paymentMethodMetadata) {
        IntegrationMetadata.CheckoutSession checkoutSession = null;
        IntegrationMetadata integrationMetadata = (paymentMethodMetadata != null ? paymentMethodMetadata.B() : null);
        if (integrationMetadata instanceof IntegrationMetadata.CheckoutSession) {
            checkoutSession = (IntegrationMetadata.CheckoutSession) integrationMetadata;
        }
        if (checkoutSession == null) {
            return;
        }
        releaseSession(checkoutSession.c());
    }

    public final synchronized void removeSession(String sessionId) {
        // getClass throws NullPointerException for a null ID before the map is touched.
        sessionId.getClass();
        removeSessionEntry(sessionId);
    }

    public final CheckoutInstance removeSessionEntry(String sessionId) {
        // Locks the same monitor the synchronized callers already hold; Java monitors are
        // reentrant, so this nesting cannot deadlock.
        synchronized (this) {
            sessionId.getClass();
            Reference ref = (WeakReference) sessions.get(sessionId);
            if (ref != null) {
                // A referent that is still reachable goes to ReferenceChecks.check before the
                // entry is removed.
                ReferenceChecks.check(ref.get());
            }
            sessions.remove(sessionId);
        }
        return null;
    }

    public final synchronized void releaseSession(String sessionId) {
        sessionId.getClass();
        removeSessionEntry(sessionId);
    }
}
