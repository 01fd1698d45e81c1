/*
 * install wraps an activity. keepOnScreenWhile adds a pre-draw listener to the decor view that
 * cancels each frame while the condition is true, then removes itself and lets drawing go on.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.function.BooleanSupplier;

/** Keeps the splash window's content from drawing while a condition holds. */
public final class SplashScreenHelper {
    public final Activity activity;

    private SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreenHelper install(Activity activity) {
        return new SplashScreenHelper(activity);
    }

    public void keepOnScreenWhile(BooleanSupplier condition) {
        View content = activity.getWindow().getDecorView();
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels this draw and another pass is scheduled, so the
                // condition is checked again on each frame.
                if (condition.getAsBoolean()) return false;
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
