// Stand-in for Glide's Preconditions; only the members the copied code calls.
package unnamed;

public final class ArgChecks {
    public static String checkNotEmpty(String s) { if (s == null || s.isEmpty()) throw new IllegalArgumentException("Must not be null or empty"); return s; }
    public static <T> T checkNotNull(T value) { if (value == null) throw new NullPointerException("Argument must not be null"); return value; }
}
