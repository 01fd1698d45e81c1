// Stand-in for the JS engine's script object base class; only the members the copied code calls.
package unnamed;

public abstract class ScriptObjectBase implements java.io.Serializable {}
