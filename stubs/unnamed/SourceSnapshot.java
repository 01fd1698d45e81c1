// Stand-in for a library source snapshot, not in the first commit; only the members the copied code calls.
package unnamed;

public class SourceSnapshot {}
