// Stand-in for the JS engine's scope lookup; only the members the copied code calls.
package unnamed;

public final class ScriptObjects {
    public static ScriptScope lookup(ScriptScope scope, String name) { return null; }
}
