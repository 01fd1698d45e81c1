// Stand-in for the JS engine's (Rhino-like) Function type; only the members the copied code calls.
package unnamed;

public interface ScriptFunction {
    Object call(EngineContext context, ScriptScope scope, Object thisObject, Object[] args);
}
