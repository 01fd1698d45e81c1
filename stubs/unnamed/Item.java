// Stand-in for a library item, not in the first commit; only the members the copied code calls.
package unnamed;

public class Item {}
