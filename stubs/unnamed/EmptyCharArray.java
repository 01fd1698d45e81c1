// Stand-in for a library's shared empty char array; only the members the copied code calls.
package unnamed;

public final class EmptyCharArray {
    public static final char[] CHARS = new char[0];
}
