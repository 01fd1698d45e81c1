/*
 * Formats a card expiry month and year as text for display. Outside editing, an invalid or missing
 * month or year is shown as a masked placeholder. While editing, partial input is kept: missing or
 * out-of-range parts become "00". The month is zero-padded and the year is cut to its last two
 * digits.
 */
package unnamed;

public abstract class CardExpiryFormatter {
    public static final String formatCardExpiry(Integer month, Integer year, boolean isCardEditing) {
        return buildCardExpiry(month, year, isCardEditing);
    }

    public static final boolean isInvalidYear(Integer year) {
        // The accepted range 2000 to 2100 guarantees four digits, which the substring in
        // buildCardExpiry depends on.
        return year == null || year < 2000 || year > 2100;
    }

    public static final boolean isInvalidMonth(Integer month) {
        return month == null || month < 1 || month > 12;
    }

    public static final String buildCardExpiry(Integer month, Integer year, boolean isCardEditing) {
        // Outside editing, a null counts as invalid, so month 13 or a null year gives the masked
        // form.
        if (!isCardEditing && (isInvalidMonth(month) || isInvalidYear(year))) {
            return "•• / ••";
        }
        String value;
        // Only while editing can both be null, giving an empty string.
        if (month == null && year == null) {
            value = "";
        } else {
            String monthPart;
            String str = "00";
            if (month != null) {
                // For example, month 3 becomes "03" and month 11 becomes "11".
                monthPart = isInvalidMonth(month) ? str : month < 10 ? "0" + month : String.valueOf(month);
            } else {
                monthPart = str;
            }

            // Two-digit year taken from the four-digit value
            String yearPart;
            if (year != null) {
                yearPart = isInvalidYear(year) ? str : String.valueOf(year).substring(2, 4);
            } else {
                yearPart = str;
            }

            // No separator is added: month 3 and year 2025 give "0325", and month 7 with a null
            // year while editing gives "0700".
            value = monthPart + yearPart;
        }

        return value;
    }
}
