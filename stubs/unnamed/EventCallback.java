// Stand-in for a library event callback; only the members the copied code calls.
package unnamed;

public interface EventCallback {
    void onEvent(EventPayload event);
}
