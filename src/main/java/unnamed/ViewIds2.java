/*
 * Holds five view id constants, assigned once in a static initializer when the class is first
 * loaded, for other code to find views by.
 */
package unnamed;

public abstract class ViewIds2 {
    public static int footerViewId;
    public static int primaryButtonId;
    public static int secondaryButtonId;
    public static int subtitleViewId;
    public static int titleViewId;

    static {
        primaryButtonId = 2131362593;
        secondaryButtonId = 2131362594;
        titleViewId = 2131363612;
        subtitleViewId = 2131363733;
        footerViewId = 2131364548;
    }
}
