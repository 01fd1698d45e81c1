/*
 * Wraps a collection in a data object and passes it, with its size, to the factory, returning the
 * factory's result code. In REUSABLE_DATA mode, ReusableData holders are kept in a concurrent
 * deque: one is polled or newly made, filled, and then cleared and put back once the result
 * completes. Any other mode builds a fresh SnapshotData on each call.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.BiFunction;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.common.export.MemoryMode;

public class CollectionPool {

    public final Deque<ReusableData> pool = new ConcurrentLinkedDeque<>();

    public final BiFunction factory;

    public final MemoryMode mode;

    public CollectionPool(MemoryMode mode, BiFunction factory) {
        this.mode = mode;
        this.factory = factory;
    }

    public CompletableResultCode create(Collection data) {
        if (this.mode == MemoryMode.REUSABLE_DATA) {
            ReusableData instance = this.pool.poll();
            if (instance == null) {
                instance = new ReusableData();
            }

            instance.setData(data);
            ReusableData finalInstance = instance;
            CollectionPool self = this;
            // The holder rejoins the pool only when the returned code completes, so the factory's
            // work can still read it until then.
            return ((CompletableResultCode) factory.apply(instance, data.size())).whenComplete(() -> {
                finalInstance.clearData();
                self.pool.add(finalInstance);
            });
        } else {
            SnapshotData fi = SnapshotData.of(data);
            return (CompletableResultCode) factory.apply(fi, data.size());
        }
    }

    public MemoryMode getMode() {
        return this.mode;
    }
}
