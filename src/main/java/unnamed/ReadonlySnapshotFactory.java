/*
 * Works as a function from an invalid-id set to a new ReadonlySnapshot that uses the stored read
 * observer.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.ReadonlySnapshot;
import kotlin.jvm.functions.Function1;

public final class ReadonlySnapshotFactory implements Function1 {
  public final Function1 readObserver;
  
  public ReadonlySnapshotFactory(Function1 readObserver) {
    this.readObserver = readObserver;
  }
  
  public final ReadonlySnapshot createReadonlySnapshot(SnapshotIdSet invalid) {
    long id;
    // Reading and advancing the id under the shared lock gives every created snapshot a distinct
    // id.
    synchronized (SnapshotKt.lock()) {
      id = SnapshotKt.getNextSnapshotId();
      SnapshotKt.setNextSnapshotId(SnapshotKt.getNextSnapshotId() + 1L);
    } 
    return new ReadonlySnapshot(id, invalid, this.readObserver);
  }
  
  @Override
  public Object invoke(Object object) {
    // The argument must be a SnapshotIdSet, or the cast throws.
    return createReadonlySnapshot((SnapshotIdSet)object);
  }
}
