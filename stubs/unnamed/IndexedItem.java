// Stand-in for a library indexed item, not in the first commit; only the members the copied code calls.
package unnamed;

public class IndexedItem {}
