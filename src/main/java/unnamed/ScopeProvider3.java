package unnamed;

/**
 * A component that is able to provide a {@link ScopeHolder}
 */
public interface ScopeProvider3 {

    /**
     * Gets a scope
     */
    ScopeHolder provideScope();
}
