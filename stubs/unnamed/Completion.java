// Stand-in for a library completion handle, not in the first commit; only the members the copied code calls.
package unnamed;

public class Completion {}
