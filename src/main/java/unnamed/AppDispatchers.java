package unnamed;

import javax.inject.Inject;

/**
 * Injected into the channel details screen (StreamingetailsActivity.dispatcher); no caller
 * schedules through it, so it has no members.
 */
public final class AppDispatchers {
    @Inject
    public AppDispatchers() {
    }
}
