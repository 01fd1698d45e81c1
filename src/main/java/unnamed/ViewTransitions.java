/*
 * Fades a view in or out over 200 ms, cancelling any fade still running so that rapid show and
 * hide calls don't leave the view half visible.
 */
package unnamed;

import android.view.View;

/** Short fades for panels that appear and disappear (the search history box). */
public final class ViewTransitions {
    private static final long DURATION_MS = 200L;

    private ViewTransitions() {
    }

    public static void show(View view) {
        // Cancelling first stops a pending hide, whose end action would otherwise set the view
        // GONE after this show.
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MS).setListener(null);
    }

    public static void hide(View view) {
        view.animate().cancel();
        // Alpha goes back to 1 after hiding, so a later plain setVisibility(VISIBLE) shows the
        // view opaque.
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }
}
