// Stand-in for a library view with a mode; only the members the copied code calls.
package unnamed;

public interface ModeTarget {
    void setMode(Mode mode);
    interface Mode {
        final class Default implements Mode {
            public static final Default INSTANCE = new Default();
        }
    }
}
