/*
 * Keeps final references to the views of one payment-card row: an icon, label and value texts for
 * the card number and expiry date, two container layouts and a status text. Each is assigned once
 * in the constructor. The class declares no bound variable, so the texts are filled in by whatever
 * holds the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the payment card row binding (CardItemBinding2): card number, expiry date and status.
 */
public abstract class CardItemBinding2Base extends ViewDataBinding {
    /**
     * Despite its name, this is an ImageView and not a text view.
     */
    public final ImageView cardNumberId;
    public final TextView expireDateTextId;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final TextView tvExpiryDateId;
    public final TextView tvExpiryDateValueId;
    public final TextView tvCardNumberId;
    public final TextView tvCardNumberValueId;
    public final TextView statusText;

    /**
     * Six of the nine views are TextView and two are LinearLayout. The label and value fields,
     * such as tvExpiryDateId and tvExpiryDateValueId, differ only by position, so a swap compiles
     * and shows the label text where the value belongs.
     */
    public CardItemBinding2Base(Object bindingComponent, View root, int localFieldCount, ImageView cardNumberId, TextView expireDateTextId, LinearLayout topContainer, LinearLayout bottomContainer, TextView tvExpiryDateId, TextView tvExpiryDateValueId, TextView tvCardNumberId, TextView tvCardNumberValueId, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.cardNumberId = cardNumberId;
        this.expireDateTextId = expireDateTextId;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.tvExpiryDateId = tvExpiryDateId;
        this.tvExpiryDateValueId = tvExpiryDateValueId;
        this.tvCardNumberId = tvCardNumberId;
        this.tvCardNumberValueId = tvCardNumberValueId;
        this.statusText = statusText;
    }
}
