// Stand-in for a library logger provider, not in the first commit; only the members the copied code calls.
package unnamed;

public interface LoggerProvider {}
