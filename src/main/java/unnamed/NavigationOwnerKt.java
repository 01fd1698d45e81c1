/*
 * Inside a composition, reads the current Android View from LocalView and passes it to r7o.a,
 * returning the resulting e5f unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class NavigationOwnerKt {
    public static final e5f findViewTreeNavigationEventDispatcherOwner(Composer $composer, int $changed) {
        // Trace start and end are each guarded by isTraceInProgress, so the paired calls are only
        // emitted while a composition trace is recording.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-334864187, $changed, -1, "androidx.navigationevent.compose.findViewTreeNavigationEventDispatcherOwner (LocalNavigationEventDispatcherOwner.android.kt:25)");
        }
        e5f navigationEventDispatcherOwner = r7o.a((View) $composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return navigationEventDispatcherOwner;
    }
}
