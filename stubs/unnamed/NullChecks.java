// Stand-in for a library null check; only the members the copied code calls.
package unnamed;

public final class NullChecks {
    public static void check(Object value) { checkNotNull(value); }
    public static <T> T checkNotNull(T value) { if (value == null) throw new NullPointerException(); return value; }
    public static <T> T requireNonNull(T value) { return checkNotNull(value); }
    public static <T> T requireNonNullValue(T value) { return checkNotNull(value); }
}
