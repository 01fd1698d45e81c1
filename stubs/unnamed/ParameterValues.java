// Stand-in for a library parameter value check; only the members the copied code calls.
package unnamed;

public final class ParameterValues {
    public static void check(Object value) {}
}
