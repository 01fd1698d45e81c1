package unnamed;

/** The resource a scope handle holds. */
public interface ScopedResource {}
