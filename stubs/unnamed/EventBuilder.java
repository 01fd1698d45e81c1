// Stand-in for a library event builder interface (internal), written from its callers.
package unnamed;

import java.time.Instant;

public interface EventBuilder {
    EventBuilder setAttribute(SourceRef externalId, Object value);
    EventBuilder setTime(Instant time);
    EventBuilder setUserInteraction(UserInteraction userInteraction);
    EventBuilder setActionName(String actionName);
    void emit();
}
