package unnamed;

/** Saved state a ComponentProvider restores when it is created. */
public interface StateStore {
    void restore();
}
