// Stand-in for Glide's Transition, not in the first commit; only the members the copied code calls.
package unnamed;

public interface DataTransition {}
