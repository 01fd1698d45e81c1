// Stand-in for the event channel of a camera-flow library's session (library internal; its library is not served): events posted to the session's screen.
package unnamed;

public interface SessionChannel {
    void post(Object event);
}
