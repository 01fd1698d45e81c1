// Stand-in for a library item list, not in the first commit; only the members the copied code calls.
package unnamed;

public class ItemList {}
