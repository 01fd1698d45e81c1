// Stand-in for a library resolver base, not in the first commit; only the members the copied code calls.
package unnamed;

public interface BaseResolver {}
