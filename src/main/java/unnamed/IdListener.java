package unnamed;

/** Listener InstallIdProvider hands out. */
public interface IdListener {}
