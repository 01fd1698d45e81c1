package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * The composable lambda of SnackbarHostSingletons (Compose material's ComposableSingletons lambda class):
 * shows one snackbar for its data.
 */
public final class SnackbarHostLambda implements Function3 {
    @Override
    public Object invoke(Object snackbarData, Object composer, Object changed) {
        return SnackbarHostSingletons.invokeContent((SnackbarData) snackbarData, (Composer) composer, (Integer) changed);
    }
}
