// Stand-in for a library record base class, not in the first commit; only the members the copied code calls.
package unnamed;

public class BaseRecord {}
