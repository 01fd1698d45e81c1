/*
 * Chooses the message shown for a saved payment method, or null when none applies.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.model.ConsumerPaymentDetails;

public abstract class PaymentDetailsMessages {
    public static final ResolvableString buildDetailsMessage(ConsumerPaymentDetails.PaymentDetails paymentDetails, boolean isDefault, String displayName, String last4, boolean isSelected) {
        if (paymentDetails instanceof ConsumerPaymentDetails.BankAccount) {
            // A selected bank account with known last four digits gets the detailed message,
            // taking displayName, last4 and displayName again. Any other bank account gets the
            // plain message, whatever isDefault is.
            if (isSelected && last4 != null) {
                return ResolvableStrings.resolvableString$default(StringResources.bankAccountSelectedMessage, new Object[]{displayName, last4, displayName}, null, 4, null);
            }
            return ResolvableStrings.resolvableString$default(StringResources.bankAccountMessage, new Object[0], null, 4, null);
        }
        if (paymentDetails instanceof ConsumerPaymentDetails.Card ? true : paymentDetails instanceof ConsumerPaymentDetails.Passthrough) {
            // For cards and passthrough details, selection outranks the default flag; neither
            // yields null.
            if (isSelected) {
                return ResolvableStrings.resolvableString$default(StringResources.cardSelectedMessage, new Object[]{displayName}, null, 4, null);
            }
            if (isDefault) {
                return ResolvableStrings.resolvableString$default(StringResources.cardDefaultMessage, new Object[]{displayName}, null, 4, null);
            }
            return null;
        }
        if (paymentDetails instanceof ConsumerPaymentDetails.Generic) {
            return null;
        }
        // Any other payment-details subtype is reported through ErrorReporter before returning
        // null.
        ErrorReporter.noWhenBranchMatched();
        return null;
    }

    /**
     * Delegates with the same arguments in the same order.
     */
    public static final ResolvableString resolveMessage(ConsumerPaymentDetails.PaymentDetails paymentDetails, boolean isDefault, String displayName, String last4, boolean isSelected) {
        return buildDetailsMessage(paymentDetails, isDefault, displayName, last4, isSelected);
    }
}
