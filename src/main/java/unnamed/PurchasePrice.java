/*
 * Immutable holder that pairs a sku string and an iso string with a BigDecimal amount; the getters
 * return the stored values.
 */
package unnamed;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class PurchasePrice {

    @NotNull
    private final String sku;

    @NotNull
    private final String iso;

    @NotNull
    private final BigDecimal amount;

    @NotNull
    public final String getSku() {
        return this.sku;
    }

    @NotNull
    public final String getIso() {
        return this.iso;
    }

    @NotNull
    public final BigDecimal getAmount() {
        return this.amount;
    }

    public PurchasePrice(@NotNull String sku, @NotNull String iso, @NotNull BigDecimal amount) {
        super();
        this.sku = sku;
        this.iso = iso;
        this.amount = amount;
    }
}
