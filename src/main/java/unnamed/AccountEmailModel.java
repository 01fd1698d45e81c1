/*
 * Exposes the wrapped model's address as the email, but returns an empty string whenever
 * HashDetector reports the address as hashed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AccountEmailModel extends SubscriptionBase implements EmailSource {
    public AccountEmailModel(@NotNull PushSubscription model) {
        super(model);
    }

    @Override
    @NotNull
    public String getEmail() {
        String address = this.getModel().getAddress();
        String email;
        if (HashDetector.INSTANCE.isHashed(address)) {
            email = "";
        } else {
            email = address;
        }

        return email;
    }
}
