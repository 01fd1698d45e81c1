// Stand-in for the JS engine's (Rhino-like) call helper: calls a script function.
package unnamed;

public final class ScriptValueConverter {
    private ScriptValueConverter() {}

    public static Object convert(EngineContext context, ScriptScope scope, Object function, Object thisObject, Object[] args) {
        return ((ScriptFunction) function).call(context, scope, thisObject, args);
    }
}
