// Stand-in for a library key holder; only the members the copied code calls.
package unnamed;

public final class Keys {
    public static final class IntKey {
        public IntKey(int value) {}
    }
}
