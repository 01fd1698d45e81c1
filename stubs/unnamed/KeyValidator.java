// Stand-in for Stripe's publishable-key check that common.taptoadd.g runs (renamed library internal): the served
// ApiKeyValidator's requireValid, which throws on a blank or secret key.
package unnamed;

import com.stripe.android.core.ApiKeyValidator;

public final class KeyValidator {
    public static final KeyValidator INSTANCE = new KeyValidator();

    private KeyValidator() {}

    public void validate(String key) {
        ApiKeyValidator.get().requireValid(key);
    }
}
