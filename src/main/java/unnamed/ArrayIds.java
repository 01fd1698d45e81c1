package unnamed;

import com.seldetia.R;

/** Array resource ids. */
public abstract class ArrayIds {
    public static int languages = R.array.languages;
}
