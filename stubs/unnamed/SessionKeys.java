// Stand-in for a camera-flow library's session-id key helper (library internal; its library is not served): ids are used as given.
package unnamed;

public final class SessionKeys {
    private SessionKeys() {}

    public static String normalize(String sessionId) { return sessionId; }
}
