// Stand-in for a library adapter parent, not in the first commit; only the members the copied code calls.
package unnamed;

public class AdapterParent {}
