/*
 * Formats an amount given in a currency's smallest unit as a plain decimal string, building a
 * DecimalFormat pattern from the currency's fraction-digit count. Root-locale symbols and disabled
 * grouping keep the output as bare digits with a '.' separator, whatever the device locale.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter {
    public static final CurrencyFormatter instance = new CurrencyFormatter();

    public static final String formatMinorUnits(long amount, Currency currency) {
        currency.getClass();
        int fractionDigits = CurrencyDigits.INSTANCE.getFractionDigits(currency);
        StringBuilder sb = new StringBuilder();
        // For currencies without minor units, the raw amount is formatted with one '#' per
        // character of its decimal text.
        if (fractionDigits == 0) {
            for (int i = 0; i < String.valueOf(amount).length(); i++) {
                sb.append('#');
            }
            DecimalFormat decimalFormat = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
            decimalFormat.setCurrency(currency);
            decimalFormat.setGroupingUsed(false);
            return decimalFormat.format(amount);
        }
        int length = String.valueOf(amount).length() - fractionDigits;
        for (int i = 0; i < length; i++) {
            sb.append('#');
        }
        // When the amount has no more digits than the fraction, no '#' is added, so a '0' keeps
        // the leading zero: amount 5 with 2 fraction digits builds "0.00" and prints 0.05 as
        // "0.05".
        if (String.valueOf(amount).length() <= fractionDigits) {
            sb.append('0');
        }
        sb.append('.');
        for (int i = 0; i < fractionDigits; i++) {
            sb.append('0');
        }
        // Shifts to major units: 1234 with 2 fraction digits becomes 12.34, printed against the
        // pattern "##.00" as "12.34".
        double majorUnits = amount / Math.pow(10.0d, fractionDigits);
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
        decimalFormat.setCurrency(currency);
        decimalFormat.setGroupingUsed(false);
        return decimalFormat.format(majorUnits);
    }
}
