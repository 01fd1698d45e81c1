/*
 * Turns partly typed expiry digits into a localized description. Empty input, non-numeric text, a
 * month alone, a month with a one-digit year, and a full month and year each give a different
 * result. Month names come from the app's first locale.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.core.strings.ResolvableStringUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Builds readable descriptions of expiry date input
 */
public abstract class ExpiryDateParser {

    /**
     * Parses text for an expiry date
     */
    public static final ResolvableString parseExpiry(String text) {
        if (text.length() == 0) {
            return ResolvableStringUtilsKt.resolvableString(DateStringRes.expiryEmpty, new Object[0], java.util.Collections.emptyList());
        }
        // Text that is not an integer is echoed back unchanged.
        if (StringsKt.toIntOrNull(text) == null) {
            return ResolvableStringUtilsKt.resolvableString(text);
        }
        // A first digit from 2 to 9 cannot begin a two-digit month, so that digit alone is the
        // month.
        boolean prependZero = !(
            StringsKt.isBlank(text) || text.charAt(0) == '0' || text.charAt(0) == '1'
        );

        // The month has a single digit when it cannot start a two-digit month
        int accumulativePos = Math.min(!(prependZero || text.length() > 1 && Integer.parseInt(StringsKt.take(text, 2)) > 12) ? 2 : 1, text.length());

        // Worked cases: "1225" gives month 12 and year 25; "35" gives month 3 and year 5; "13"
        // gives month 1 and year 3, since 13 exceeds 12; "1" gives month 1 and no year, because
        // the range 1..0 yields an empty substring.
        Integer monthText = StringsKt.toIntOrNull(StringsKt.take(text, accumulativePos));
        Integer yearText = StringsKt.toIntOrNull(StringsKt.substring(text, new IntRange(accumulativePos, StringsKt.getLastIndex(text))));

        try {
            if (monthText != null) {
                // Uses the first app locale and falls back to the system default when none is set.
                Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
                if (locale == null) locale = Locale.getDefault();
                // Parsing with MM and then formatting with MMMM turns the number into a full month
                // name, e.g. 12 into December.
                Date date = new SimpleDateFormat("MM", locale).parse(String.valueOf(monthText));
                String month = null;
                if(date != null) month = new SimpleDateFormat("MMMM", locale).format(date);

                if (yearText == null) {
                    return ResolvableStringUtilsKt.resolvableString(DateStringRes.expiryMonthOnly, new Object[]{month}, java.util.Collections.emptyList());
                } else if (yearText >= 0 && yearText < 10) {
                    return ResolvableStringUtilsKt.resolvableString(DateStringRes.expiryYearIncomplete, new Object[]{month}, java.util.Collections.emptyList());
                }

                // Two or more year digits are offset by 2000, so 25 gives 2025; a longer tail such
                // as 345 gives 2345.
                return ResolvableStringUtilsKt.resolvableString(DateStringRes.expiryMonthAndYear, new Object[]{month, yearText + 2000}, java.util.Collections.emptyList());
            }

            return ResolvableStringUtilsKt.resolvableString(text);
        } catch (ParseException ignored) {
            // An unparseable month falls back to the raw input.
            return ResolvableStringUtilsKt.resolvableString(text);
        }
    }
}
