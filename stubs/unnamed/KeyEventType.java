// Stand-in for Compose-like key event type values; only the members the copied code calls.
package unnamed;

public final class KeyEventType {
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public int keyDown() { return 2; }
        public int keyUp() { return 1; }
        public int other() { return 0; }
    }
}
