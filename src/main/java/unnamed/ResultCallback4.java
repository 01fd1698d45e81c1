/*
 * Callback extending BaseCallback with one notification carrying a PaymentEvent.
 */
package unnamed;

public interface ResultCallback4 extends BaseCallback {
    void onResult(PaymentEvent paymentEvent);
}
