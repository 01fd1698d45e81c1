// Stand-in for Stripe's LinkMode (com.stripe.android.model.LinkMode; newer release than the served 20.47.3):
// the three modes LinkModeParamMapper maps.
package unnamed;

public enum LinkMode {
    Passthrough,
    LinkPaymentMethod,
    LinkCardBrand
}
