// Stand-in for a networking library request config, not in the first commit; only the members the copied code calls.
package unnamed;

public class RequestConfig {}
