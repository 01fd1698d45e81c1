package unnamed;

/** Callbacks of a scope that ComponentProvider creates. */
public interface ScopeCallbacks {}
