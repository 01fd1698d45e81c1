package unnamed;

/** The scope a ScopeProvider3 hands out. */
public interface ScopeHolder {}
