package unnamed;

import android.view.View;

/** Entry animation of list rows: a fade-in, staggered by position; -1 (the list was scrolled) starts at once. */
public final class ItemAnimations {
    private ItemAnimations() {}

    public static void animate(View view, int position, int animationDuration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setStartDelay(position < 0 ? 0 : position * 50L).setDuration(300).start();
    }
}
