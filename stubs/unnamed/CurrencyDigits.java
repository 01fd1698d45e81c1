// Stand-in for a library currency digit table; only the members the copied code calls.
package unnamed;

public final class CurrencyDigits {
    public static final CurrencyDigits INSTANCE = new CurrencyDigits();
    public int getFractionDigits(java.util.Currency currency) { return currency.getDefaultFractionDigits(); }
}
