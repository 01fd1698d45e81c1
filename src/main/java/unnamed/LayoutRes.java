package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutRes {
    public static int item_numbered = R.layout.item_numbered;
}
