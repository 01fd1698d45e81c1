// Stand-in for androidx.window's internal full-screen check; only the members the copied code calls.
package unnamed;

public final class FullscreenChecker {
    public static final FullscreenChecker INSTANCE = new FullscreenChecker();
    public boolean isFullscreen(android.app.Activity activity) {
        return (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
