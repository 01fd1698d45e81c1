// Stand-in for a library source arguments, not in the first commit; only the members the copied code calls.
package unnamed;

public class SourceArgs {}
