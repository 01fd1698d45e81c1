// Stand-in for a library scheduler provider, not in the first commit; only the members the copied code calls.
package unnamed;

public interface SchedulerProvider {}
