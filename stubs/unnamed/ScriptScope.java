// Stand-in for the JS engine's scope type; only the members the copied code calls.
package unnamed;

public interface ScriptScope {
    default void put(String name, ScriptScope start, Object value) {}

    default Object get(String name, ScriptScope start) { return null; }
}
