/*
 * Supplies the default CVC recollection pieces through the Companion singleton exposed as DEFAULT,
 * which returns a shared strategy value and builds a new CvcRecollectionControllerImpl on each
 * createController call.
 */
package unnamed;

public interface CvcRecollectionProvider {
    public static final Companion DEFAULT = Companion.INSTANCE;

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        public final com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.a getCvcRecollectionStrategy() {
            return com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.f.a;
        }

        /**
         * Each call returns a fresh controller, so callers do not share controller state.
         */
        public final CvcRecollectionController createController() {
            return new CvcRecollectionControllerImpl();
        }
    }
}
