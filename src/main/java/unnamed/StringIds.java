package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class StringIds {
    public static int all_genres = R.string.all_genres;
    public static int creditsAmountLabel = R.string.creditsAmountLabel;
    public static int vipLabel = R.string.vipLabel;
}
