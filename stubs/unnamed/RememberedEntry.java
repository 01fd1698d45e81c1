// Stand-in for Compose runtime's RememberObserverHolder (library internal): one remembered observer in the composition's list.
package unnamed;

import androidx.compose.runtime.RememberObserver;

public final class RememberedEntry {
    private final RememberObserver observer;

    public RememberedEntry(RememberObserver observer) { this.observer = observer; }

    public RememberObserver getObserver() { return observer; }
}
