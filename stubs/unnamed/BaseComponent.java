// Stand-in for a library component base class, not in the first commit; only the members the copied code calls.
package unnamed;

public abstract class BaseComponent {}
