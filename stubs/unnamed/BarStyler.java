// Stand-in for androidx.activity's EdgeToEdgeBase (library internal), written from its subclass: styles the system bars of a window.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class BarStyler {
    public void setSystemBarStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusScrimNeeded, boolean navigationScrimNeeded) {
    }
}
