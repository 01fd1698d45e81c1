// Stand-in for a library job result, not in the first commit; only the members the copied code calls.
package unnamed;

public class JobResult {}
