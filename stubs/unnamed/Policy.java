// Stand-in for a library policy interface, not in the first commit; only the members the copied code calls.
package unnamed;

public interface Policy {}
