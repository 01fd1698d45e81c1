/*
 * Contract for composable calls returning a Compose State source, including a fallback variant.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public interface PlayerSourceFactory {
    State createSource(boolean list, Composer $composer, int $changed);

    State createSourceForFallback(boolean list, Composer $composer, int $changed);
}
