// Stand-in for Compose foundation's LazySaveableStateHolderProvider (the served foundation 1.8.2 keeps it internal or Java cannot call it): runs the content with a scope that keeps no saved state.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class RecomposeHelper {
    private static final ContentScope NO_SAVED_STATE = new ContentScope() {};

    private RecomposeHelper() {}

    public static void compose(Function3 content, Composer composer, int changed) {
        content.invoke(NO_SAVED_STATE, composer, changed & 14);
    }
}
