// Stand-in for the JS engine's (Rhino-like) current context; only the members the copied code calls.
// No JS engine is served here: evaluate() throws, which its callers catch.
package unnamed;

public class EngineContext {
    private static final EngineContext CURRENT = new EngineContext();
    public static EngineContext current() { return CURRENT; }
    public boolean isStrictMode() { return false; }

    public static EngineContext enter() { return CURRENT; }
    public static EngineContext getCurrent() { return CURRENT; }
    public static void exit() {}
    public static String toStringValue(Object value) { return String.valueOf(value); }

    public ScriptScope newScope() {
        final java.util.Map<String, Object> values = new java.util.HashMap<>();
        return new ScriptScope() {
            @Override public void put(String name, ScriptScope start, Object value) { values.put(name, value); }
            @Override public Object get(String name, ScriptScope start) { return values.get(name); }
        };
    }

    public void setOptimizationLevel(int level) {}

    public Object evaluate(ScriptScope scope, String source, String sourceName, int lineNumber, Object securityDomain) {
        throw new UnsupportedOperationException("no JavaScript engine");
    }
}
