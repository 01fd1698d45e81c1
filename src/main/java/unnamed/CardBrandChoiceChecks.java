/*
 * Decides whether a payment method qualifies for card brand choice, from the method's card, an
 * eligibility value and an accept-any-card switch.
 */
package unnamed;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.ui.core.cbc.CardBrandChoiceEligibility;

import java.util.Set;

public abstract class CardBrandChoiceChecks {
    public static final boolean isCardBrandChoiceEligible(PaymentMethod paymentMethod, CardBrandChoiceEligibility cardBrandChoiceEligibility, boolean acceptAnyCard) {
        PaymentMethod.Card.Networks networks;
        Set availableNetworks;
        // With acceptAnyCard set, any method that has a card returns true even when eligibility is
        // not Eligible.
        if (acceptAnyCard && paymentMethod.card != null) {
            return true;
        }
        PaymentMethod.Card card = paymentMethod.card;
        // Otherwise eligibility must be Eligible and the card must list more than one available
        // network. A missing card, networks or set, or exactly one network, gives false.
        return (cardBrandChoiceEligibility instanceof CardBrandChoiceEligibility.Eligible) && ((card == null || (networks = card.networks) == null || (availableNetworks = networks.getAvailable()) == null || availableNetworks.size() <= 1) ? false : true);
    }
}
