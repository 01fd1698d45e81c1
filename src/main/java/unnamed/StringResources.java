package unnamed;

import com.seldetia.R;

/** String resource ids the copied Link menu reads. */
public abstract class StringResources {
    public static int logOutLink = R.string.logOutLink;
    public static int logOutBrand = R.string.logOutBrand;
}
