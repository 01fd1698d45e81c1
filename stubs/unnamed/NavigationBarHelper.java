// Stand-in for androidx.window's internal navigation bar height; only the members the copied code calls.
package unnamed;

public final class NavigationBarHelper {
    public static int getNavigationBarHeight(android.content.Context context) {
        android.content.res.Resources r = context.getResources();
        int id = r.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }
}
