// Stand-in for a camera-flow library's session result listener (library internal; its library is not served): a session's result code and whether it ran degraded.
package unnamed;

public interface SessionObserver {
    void dispatch(String sessionId, int resultCode, boolean degraded);
}
