// Stand-in for a library change-policy interface (internal, no public counterpart), written from its implementer
// NoOpMapSerializer: applies a set of pending changes and tells whether two values match.
package unnamed;

public interface ChangePolicy {
    interface ChangeSet {
        void clear();
    }

    void apply(ChangeSet delta);

    boolean matches(Object oldObj, Object newObj);
}
