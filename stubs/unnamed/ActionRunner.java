// Stand-in for a library action runner; only the members the copied code calls.
package unnamed;

public final class ActionRunner {
    public static Object perform(DataSourceFactory factory, Object arg) { return null; }
}
