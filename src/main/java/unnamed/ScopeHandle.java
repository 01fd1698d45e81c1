package unnamed;

/** Handle of a scope, giving the resource it holds. */
public interface ScopeHandle {
    Object resource();
}
