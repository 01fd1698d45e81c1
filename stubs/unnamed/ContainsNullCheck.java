// Stand-in for Wire's null element failure; only the members the copied code calls.
package unnamed;

public final class ContainsNullCheck {
    public static void fail(String name, String detail) { throw new IllegalArgumentException(name + detail); }
}
