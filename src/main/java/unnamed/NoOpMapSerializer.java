package unnamed;

/**
 * Discards every pending change and never reports two values as matching.
 */
public final class NoOpMapSerializer implements ChangePolicy {
    public static final NoOpMapSerializer INSTANCE = new NoOpMapSerializer();

    @Override
    public void apply(ChangePolicy.ChangeSet delta) {
        // Clears the pending changes without applying them.
        delta.clear();
    }

    @Override
    public boolean matches(Object oldObj, Object newObj) {
        // Always false, so every comparison counts as a change.
        return false;
    }
}
