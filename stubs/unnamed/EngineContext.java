// Stand-in for the JS engine's (Rhino-like) current context; only the members the copied code calls.
package unnamed;

public class EngineContext {
    private static final EngineContext CURRENT = new EngineContext();
    public static EngineContext current() { return CURRENT; }
    public boolean isStrictMode() { return false; }
}
