// Stand-in for a library result, not in the first commit; only the members the copied code calls.
package unnamed;

public class PrimaryResult {}
