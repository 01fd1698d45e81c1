/*
 * Holds the titleView resource id in a static field that is not final.
 */
package unnamed;

import com.seldetia.R;

public abstract class ResourceIds10 {
    public static int resourceId = R.id.titleView;
}
