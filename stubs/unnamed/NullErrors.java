// Stand-in for a library null check failure; only the members the copied code calls.
package unnamed;

public final class NullErrors {
    public static void raise(String message) { throw new NullPointerException(message); }
}
