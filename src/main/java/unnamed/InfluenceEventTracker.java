/*
 * Declares callbacks for recording received and opened events by source and id, plus an
 * influence-open event.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface InfluenceEventTracker {
    void trackReceivedEvent(@NotNull String source, @NotNull String id);
    void trackOpenedEvent(@NotNull String source, @NotNull String id);
    void trackInfluenceOpenEvent();
}
