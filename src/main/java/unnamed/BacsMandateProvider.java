/*
 * Publishes one shared Holder through an interface constant; the Holder's getBacsFlow returns the
 * same static value on every call.
 */
package unnamed;

/**
 * Exposes the shared BACS data collection instance.
 */
public interface BacsMandateProvider {
    static final Holder bacsDataCollection = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final com.stripe.android.paymentsheet.paymentdatacollection.bacs.b getBacsFlow() {
            return com.stripe.android.paymentsheet.paymentdatacollection.bacs.f.a;
        }
    }
}
