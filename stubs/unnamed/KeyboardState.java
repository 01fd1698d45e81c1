// Stand-in for a library keyboard state, not in the first commit; only the members the copied code calls.
package unnamed;

public class KeyboardState {}
