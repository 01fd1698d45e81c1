package unnamed;

/** Owner of a scope; ComponentProvider is one. */
public interface ScopeOwner {}
