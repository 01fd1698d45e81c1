package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter {
    public static final CurrencyFormatter instance = new CurrencyFormatter();

    public static final String formatMinorUnits(long j, Currency currency) {
        currency.getClass();
        int fractionDigits = CurrencyDigits.INSTANCE.getFractionDigits(currency);
        StringBuilder sb = new StringBuilder();
        if (fractionDigits == 0) {
            for (int i = 0; i < String.valueOf(j).length(); i++) {
                sb.append('#');
            }
            DecimalFormat decimalFormat = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
            decimalFormat.setCurrency(currency);
            decimalFormat.setGroupingUsed(false);
            String str = decimalFormat.format(j);
            str.getClass();
            return str;
        }
        int length = String.valueOf(j).length() - fractionDigits;
        for (int i2 = 0; i2 < length; i2++) {
            sb.append('#');
        }
        if (String.valueOf(j).length() <= fractionDigits) {
            sb.append('0');
        }
        sb.append('.');
        for (int i3 = 0; i3 < fractionDigits; i3++) {
            sb.append('0');
        }
        double d = j / Math.pow(10.0d, fractionDigits);
        DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.ROOT);
        DecimalFormat decimalFormat2 = new DecimalFormat(sb.toString(), instance);
        decimalFormat2.setCurrency(currency);
        decimalFormat2.setGroupingUsed(false);
        String str2 = decimalFormat2.format(d);
        str2.getClass();
        return str2;
    }
}
