// Stand-in for a library iterator error reporter; only the members the copied code calls.
package unnamed;

public final class IteratorErrors {
    public static void report(String message) {}
    public static void noSuchElement() { throw new java.util.NoSuchElementException(); }
    public static void throwNoSuchElement() { throw new java.util.NoSuchElementException(); }
}
