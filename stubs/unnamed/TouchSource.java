// Stand-in for a library touch source, not in the first commit; only the members the copied code calls.
package unnamed;

public class TouchSource {}
