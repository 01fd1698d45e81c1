// Stand-in for Glide's LifecycleListener-like target base, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ImageTargetBase {}
