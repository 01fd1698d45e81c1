package unnamed;

import com.seldetia.R;

/** Layout resource ids of the payment-option dropdown (PaymentOptionAdapter). */
public abstract class ResourceLayouts {
    public static int header = R.layout.payment_option_header;
    public static int item = R.layout.payment_option_item;
}
