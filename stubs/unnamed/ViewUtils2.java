// Stand-in for a view helper that TrackSelectionDialog calls and no file holds: applies the given left, top, right and
// bottom spacing to the view as padding.
package unnamed;

import android.view.View;

public final class ViewUtils2 {
    public static void applySpacing(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
