package unnamed;

import com.seldetia.R;

/** Plural resource ids the screens read. */
public abstract class PluralIds {
    public static int comments = R.plurals.comments;
}
