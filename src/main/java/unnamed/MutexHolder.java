package unnamed;

import kotlinx.coroutines.sync.Mutex;

/**
 * Pairs a mutex with a state holder. Both are created with the object and never reassigned.
 */
public final class MutexHolder {
    public final Mutex mutex = MutexFactory.createMutex$default(false, 1, null);
    public final NumberAccessor valueState = StateFactory.createState$default(null, null, 2, null);

    public final DialogCallback requireValue() {
        TypeChecks.check(this.valueState.getValue());
        return null;
    }
}
