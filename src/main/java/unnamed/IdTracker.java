package unnamed;

/** Tracker field of InstallIdProvider. */
public interface IdTracker {}
