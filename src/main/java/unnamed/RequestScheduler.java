package unnamed;

/** Schedules the requests of a registered scope. */
public interface RequestScheduler {}
