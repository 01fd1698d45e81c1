// Stand-in for a UI-event source interface (library internal): the event flow and its two emitters, as ChannelEventSource
// implements them.
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow getEventFlow();

    void emitCleared();

    void emitEvent(String message, NavigationAction action, boolean isError);
}
