package unnamed;

/** The scope a ScopeProvider3 hands out. */
public interface ScopeHolder {
    /** Registers a scope handle with its owner and request scheduler; nothing is kept here. */
    static void register(ScopeHandle handle, ScopeOwner owner, RequestScheduler scheduler) {}
}
