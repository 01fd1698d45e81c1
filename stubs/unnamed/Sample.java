// Stand-in for a library sample, not in the first commit; only the members the copied code calls.
package unnamed;

public class Sample {}
