// Stand-in for a library dispatch event, not in the first commit; only the members the copied code calls.
package unnamed;

public class DispatchEvent {}
