package unnamed;

import com.seldetia.R;

/** String resource ids ExpiryDateParser reads to describe expiry date input. */
public abstract class DateStringRes {
    public static int expiryEmpty = R.string.expiryEmpty;
    public static int expiryMonthAndYear = R.string.expiryMonthAndYear;
    public static int expiryMonthOnly = R.string.expiryMonthOnly;
    public static int expiryYearIncomplete = R.string.expiryYearIncomplete;
}
