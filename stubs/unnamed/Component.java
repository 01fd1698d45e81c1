// Stand-in for a library component type, not in the first commit; only the members the copied code calls.
package unnamed;

public class Component {}
