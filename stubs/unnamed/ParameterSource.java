// Stand-in for a library marker interface, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ParameterSource {}
