// Stand-in for a library string source, not in the first commit; only the members the copied code calls.
package unnamed;

public interface StringSource {}
