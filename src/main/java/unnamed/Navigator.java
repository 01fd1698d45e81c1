package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide navigation holder injected into the home screen and the player; nothing reads it yet. */
@Singleton
public class Navigator {
    @Inject
    public Navigator() {
    }
}
