package unnamed;

/** Boundary of a scope: its handle and its owner. */
public interface ScopeBoundary {
    ScopeHandle handle();

    ScopeOwner owner();
}
