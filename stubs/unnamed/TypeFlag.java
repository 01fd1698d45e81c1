// Stand-in for a library type flag set; only the members the copied code calls.
package unnamed;

public final class TypeFlag {
    public static final Companion Companion = new Companion();
    public static boolean matches(int type, int flag) { return (type & flag) != 0; }
    public static final class Companion {
        public int primary() { return 1; }
        public int secondary() { return 2; }
    }
}
