// Stand-in for a library upstream, not in the first commit; only the members the copied code calls.
package unnamed;

public interface Upstream {}
