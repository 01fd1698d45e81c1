// Stand-in for a library named state, not in the first commit; only the members the copied code calls.
package unnamed;

public class NamedState {}
