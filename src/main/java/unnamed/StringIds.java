package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class StringIds {
    public static int creditsAmountLabel = R.string.creditsAmountLabel;
}
