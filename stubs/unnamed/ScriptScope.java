// Stand-in for the JS engine's scope type; only the members the copied code calls.
package unnamed;

public interface ScriptScope {}
