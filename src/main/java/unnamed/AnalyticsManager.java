package unnamed;

import javax.inject.Inject;

/**
 * Injected into the channel details screen (StreamingetailsActivity.analytics); no caller reads
 * or reports through it, so it has no members.
 */
public final class AnalyticsManager {
    @Inject
    public AnalyticsManager() {
    }
}
