// Stand-in for Compose-like key code mapping; only the members the copied code calls.
package unnamed;

public final class KeyCodes {
    public static long keyOf(int keyCode) { return ((long) keyCode) << 32; }
}
