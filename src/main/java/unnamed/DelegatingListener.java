/*
 * Forwards each event received through EventCallback, unchanged, to the EventSink given at
 * construction.
 */
package unnamed;

public final class DelegatingListener implements EventCallback {

    public final EventSink delegate;

    public DelegatingListener(EventSink delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.EventCallback
    public void onEvent(EventPayload event) {
        this.delegate.accept(event);
    }
}
