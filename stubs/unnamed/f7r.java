// Stand-in for an obfuscated library null-parameter check; only the members the copied code calls.
package unnamed;

public final class f7r {
    public static void a(String name) { throw new NullPointerException(name); }
}
