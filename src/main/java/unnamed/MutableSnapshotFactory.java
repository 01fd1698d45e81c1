/*
 * Works as a function from an invalid-id set to a new MutableSnapshot that carries the stored read
 * and write observers.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import kotlin.jvm.functions.Function1;

public final class MutableSnapshotFactory implements Function1
{
  public final Function1 readObserver;
  public final Function1 writeObserver;
  
  public MutableSnapshotFactory(Function1 readObserver, Function1 writeObserver) {
    this.readObserver = readObserver;
    this.writeObserver = writeObserver;
  }
  
  public final MutableSnapshot createSnapshot(SnapshotIdSet invalid) {
    long id;
    // The id is read and advanced under one lock, so concurrent creations never share an id.
    synchronized (SnapshotKt.lock()) {
      id = SnapshotKt.getNextSnapshotId();
      SnapshotKt.setNextSnapshotId(SnapshotKt.getNextSnapshotId() + 1L);
    } 
    return new MutableSnapshot(id, invalid, this.readObserver, this.writeObserver);
  }
  
  @Override
  public Object invoke(Object object) {
    // The argument must be a SnapshotIdSet, or the cast throws ClassCastException.
    return createSnapshot((SnapshotIdSet)object);
  }
}
