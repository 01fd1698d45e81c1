/*
 * Keeps one layout resource id in a public static field that is not final.
 */
package unnamed;

public abstract class LayoutResHolder {

    public static int LAYOUT_RES = 2131296295;
}
