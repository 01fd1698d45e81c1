// Stand-in for a library null-parameter check; only the members the copied code calls.
package unnamed;

public final class Validation {
    public static void throwParameterIsNull(String name) { throw new NullPointerException("Parameter specified as non-null is null: " + name); }
}
