/*
 * Holds a static default layout resource id that any code can read or reassign.
 */
package unnamed;

public abstract class ViewIds4 {
    public static int defaultLayoutRes = 2131365460;
}
