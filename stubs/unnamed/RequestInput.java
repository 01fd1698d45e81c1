// Stand-in for a library request input, not in the first commit; only the members the copied code calls.
package unnamed;

public class RequestInput {}
