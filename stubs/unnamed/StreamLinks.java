// Stand-in for a library stream links holder, not in the first commit; only the members the copied code calls.
package unnamed;

public class StreamLinks {}
