/*
 * Defines two payment feature flags, each holding a fixed string key. toString returns that key
 * instead of the constant name, so PaymentElement turns into "android_payment_element" when
 * converted to a string.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaymentFeatureFlag {
    PaymentElement("android_payment_element"),
    CryptoOnramp("android_crypto_onramp");

    /**
     * Built once from values(). getEntries hands back this same instance on every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    PaymentFeatureFlag(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }
}
