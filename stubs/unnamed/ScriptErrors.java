// Stand-in for the JS engine's (Rhino-like) script error factory; only the members the copied code calls.
package unnamed;

public final class ScriptErrors {
    public static RuntimeException createError(String messageId, Object arg) { return new RuntimeException(messageId + ": " + arg); }
}
