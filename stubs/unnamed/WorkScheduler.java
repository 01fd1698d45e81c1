// Stand-in for Compose foundation's PrefetchScheduler (foundation is not on the class path): a marker here, as nothing is prefetched.
package unnamed;

public class WorkScheduler {}
