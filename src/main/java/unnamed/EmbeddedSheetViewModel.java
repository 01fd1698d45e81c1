/*
 * Gathers what the embedded payment sheet's view model needs into one immutable holder: the
 * payment method metadata, the sheet state and configuration, the coroutine scope its work runs
 * in, the event reporter and the promotion provider, next to two Stripe collaborators. It has no
 * behaviour of its own. Each value is fixed at construction and read through its public final
 * field.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import kotlinx.coroutines.CoroutineScope;

/** View model of the embedded payment sheet, built by PaymentSheetFactory. */
public final class EmbeddedSheetViewModel {
    public final PaymentMethodMetadata metadata;
    public final String value;
    public final boolean flag;
    public final SheetState sheetState;
    public final EmbeddedConfig config;
    public final CoroutineScope scope;
    public final com.stripe.android.paymentelement.embedded.sheet.g sheet;
    public final com.stripe.android.common.taptoadd.k tapToAdd;
    public final EventReporter eventReporter;
    public final PromotionProvider promotion;

    /**
     * Assigns each argument to the field of the same name, in parameter order.
     */
    public EmbeddedSheetViewModel(PaymentMethodMetadata metadata, String value, boolean flag, SheetState sheetState,
            EmbeddedConfig config, CoroutineScope scope, com.stripe.android.paymentelement.embedded.sheet.g sheet,
            com.stripe.android.common.taptoadd.k tapToAdd, EventReporter eventReporter, PromotionProvider promotion) {
        this.metadata = metadata;
        this.value = value;
        this.flag = flag;
        this.sheetState = sheetState;
        this.config = config;
        this.scope = scope;
        this.sheet = sheet;
        this.tapToAdd = tapToAdd;
        this.eventReporter = eventReporter;
        this.promotion = promotion;
    }
}
