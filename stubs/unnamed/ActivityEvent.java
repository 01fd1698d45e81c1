// Stand-in for a library activity event type, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ActivityEvent {}
