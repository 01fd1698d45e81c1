// Stand-in for a library event sink; only the members the copied code calls.
package unnamed;

public interface EventSink {
    void accept(EventPayload event);
}
