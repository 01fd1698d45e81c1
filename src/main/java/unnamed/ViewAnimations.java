package unnamed;

import android.view.View;

/** Entry animations of list items: a row fades in (style 1 also slides up) unless position is -1. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void animate(View view, int position, int style) {
        if (view == null || position < 0) return;
        view.setAlpha(0f);
        if (style == 1) view.setTranslationY(view.getResources().getDisplayMetrics().density * 24);
        view.animate().alpha(1f).translationY(0f).setDuration(300L).setStartDelay(Math.min(position, 10) * 30L).start();
    }
}
