/*
 * Pairs an initially unlocked coroutine Mutex with a Compose snapshot state that starts as null.
 * requireValue reads the state and casts it to DialogCallback, and it throws while the state is
 * still null, so a value has to be stored first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Mutex;

public final class MutexHolder {
    public final Mutex mutex = MutexKt.Mutex(false);
    public final MutableState valueState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public final DialogCallback requireValue() {
        Object value = this.valueState.getValue();
        Intrinsics.checkNotNull(value);
        return (DialogCallback) value;
    }
}
