package unnamed;

import javax.inject.Inject;

/**
 * Injected into the live channels screen (StreamingFragment.appConfig); the screen reads nothing
 * from it, so it carries no settings of its own.
 */
public final class AppConfig {
    @Inject
    public AppConfig() {
    }
}
