// Stand-in for the styler that applies a theme to a view (a UI library's internal, not served),
// written from MuteButton.applyStyle.
package unnamed;

import android.view.View;

public interface ViewStyler {
    void style(View view, ThemeConfig themeConfig);
}
