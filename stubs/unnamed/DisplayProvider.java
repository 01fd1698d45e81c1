// Stand-in for androidx.window's internal display bounds calculator; only the members the copied code calls.
package unnamed;

public interface DisplayProvider {
    android.graphics.Rect computeBounds(android.app.Activity activity);
}
