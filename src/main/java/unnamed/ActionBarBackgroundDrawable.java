/*
 * Draws an action bar container's background by handing the drawing to drawables stored on that
 * container, and reports the outline of the same drawable it draws. When container.i is set, only
 * container.h is used. Otherwise container.f is drawn, with container.g drawn over it when
 * container.j is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        container = actionBarContainer;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (container.i) {
            if (container.h != null) {
                container.h.draw(canvas);
            }
            // Returning here skips f and g, even when they are set.
            return;
        }
        if (container.f != null) {
            container.f.draw(canvas);
        }

        if (!container.j || container.g == null) {
            return;
        }

        container.g.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised for what the delegate drawables
        // paint.
        return 0;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        if (container.i) {
            if (container.h != null) {
                OutlineHelper.getOutline(container.h, outline);
            }
            return;
        }
        // The outline comes only from h or f, never from container.g.
        if (container.f != null) {
            OutlineHelper.getOutline(container.f, outline);
        }
    }

    /**
     * Alpha and color filter are ignored here, so appearance depends only on the delegate
     * drawables.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    public abstract static class OutlineHelper {
        public static void getOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
