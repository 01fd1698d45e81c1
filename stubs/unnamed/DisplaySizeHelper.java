// Stand-in for androidx.window's internal real display size; only the members the copied code calls.
package unnamed;

public final class DisplaySizeHelper {
    public static final DisplaySizeHelper INSTANCE = new DisplaySizeHelper();
    public android.graphics.Point getRealSize(android.view.Display display) {
        android.graphics.Point p = new android.graphics.Point();
        display.getRealSize(p);
        return p;
    }
}
