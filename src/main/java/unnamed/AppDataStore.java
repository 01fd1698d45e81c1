package unnamed;

import javax.inject.Inject;

/** Injected into the reels screen (ReelsFragment.dataStore); the screen reads nothing from it, so it has no members. */
public final class AppDataStore {
    @Inject
    public AppDataStore() {
    }
}
