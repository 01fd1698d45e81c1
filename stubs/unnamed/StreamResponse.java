// Stand-in for a library stream response, not in the first commit; only the members the copied code calls.
package unnamed;

public class StreamResponse {}
