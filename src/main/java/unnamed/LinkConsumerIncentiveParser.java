/*
 * Reads a LinkConsumerIncentive from JSON: the nested incentive_params object supplies the payment
 * method, and top-level incentive_display_text supplies the text.
 */
package unnamed;

import com.stripe.android.model.LinkConsumerIncentive;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser for {@link LinkConsumerIncentive}.
 */
public final class LinkConsumerIncentiveParser implements StripeModelParser {

    public static final LinkConsumerIncentiveParser INSTANCE = new LinkConsumerIncentiveParser();

    @Override
    public LinkConsumerIncentive parse(JSONObject json) throws JSONException {

        // getJSONObject throws JSONException when the key is missing or not an object, so this
        // field is required.
        JSONObject object = json.getJSONObject("incentive_params");

        return new LinkConsumerIncentive(this.parseIncentiveParams(object), com.stripe.android.core.model.StripeJsonUtils.optString(json, "incentive_display_text"));
    }

    public final LinkConsumerIncentive.IncentiveParams parseIncentiveParams(JSONObject json) {

        // optString returns an empty string for a missing key, so requireNonNull does not reject
        // an absent payment_method.
        String param = Objects.requireNonNull(json.optString("payment_method"));

        return new LinkConsumerIncentive.IncentiveParams(param);
    }

}
