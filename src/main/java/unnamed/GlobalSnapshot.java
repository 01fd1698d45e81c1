/*
 * Represents the global snapshot. Its writes are reported to every registered global write
 * observer while the snapshot lock is held. It cannot be made current, applied or reported, so
 * global changes move forward only through advanceGlobal. New read-only or mutable child snapshots
 * are registered through the factory classes. When the thread already has a snapshot, observers
 * are merged before registration and the nesting is restored afterwards.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends BaseSnapshot
{
  public GlobalSnapshot(long id, SnapshotIdSet invalid) {
    // notifyGlobalObservers is handed to the base constructor as its final callback.
    super(id, invalid, null, GlobalSnapshot::notifyGlobalObservers);
  }
  
  public static Unit notifyGlobalObservers(Object state) {
    // Observers run while the lock is held and are visited by index over the count read before the
    // loop.
    synchronized (SnapshotKt.lock()) {
      List $this$fastForEach$iv = SnapshotKt.getGlobalWriteObservers();
      int index$iv = 0;
      int count$iv = $this$fastForEach$iv.size();
      while (index$iv < count$iv) {
        Function1 function1 = (Function1) $this$fastForEach$iv.get(index$iv);
        function1.invoke(state);
        index$iv++;
      } 
    } 
    return Unit.INSTANCE;
  }
  
  @Override
  public void dispose() {
    synchronized (SnapshotKt.lock()) {
      // Release happens under the same lock that guards snapshot ids and observers.
      releaseSnapshot();
      Unit unit = Unit.INSTANCE;
    } 
  }
  
  @Override
  public SnapshotHandle makeCurrent() {
    throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
  }
  
  /**
   * throwReadOnlyError is expected to throw, and the extra throw satisfies the Void return type.
   */
  public Void checkApplyChanges(Snapshot snapshot) {
    SnapshotExceptions.throwReadOnlyError();
    throw new KotlinNothingValueException();
  }
  
  public Void checkDeleteChanges(Snapshot snapshot) {
    SnapshotExceptions.throwReadOnlyError();
    throw new KotlinNothingValueException();
  }
  
  @Override
  public void applyChanges(Snapshot snapshot) {
    checkApplyChanges(snapshot);
  }
  
  @Override
  public void reportChanges(Snapshot snapshot) {
    checkDeleteChanges(snapshot);
  }
  
  @Override
  public void advanceGlobal() {
    SnapshotKt.advanceGlobalSnapshot();
  }
  
  @Override
  public Snapshot takeMutableSnapshot(Function1 readObserver) {
    ThreadSnapshot previousSnapshot = SnapshotThreadLocal.getThreadSnapshot();
    Map nestedParent;
    if (previousSnapshot != null) {
      // prepareNested merges the read observer with the thread's current one; the write observer
      // half is dropped because the result is read-only.
      Pair pair = SnapshotThreadLocal.prepareNested(previousSnapshot, null, true, readObserver, null);
      FunctionPair observers = (FunctionPair) pair.getFirst();
      Function1 newReadObserver = observers.component1();
      observers.component2();
      nestedParent = (Map) pair.getSecond();
      readObserver = newReadObserver;
    } else {
      nestedParent = null;
    } 
    // Despite the method name, a ReadonlySnapshotFactory builds the registered snapshot.
    ReadonlySnapshot result = (ReadonlySnapshot) SnapshotKt.registerSnapshot(new ReadonlySnapshotFactory(readObserver));
    if (previousSnapshot != null) {
      // Restores the thread's nesting state after the new snapshot has been registered.
      SnapshotThreadLocal.restoreNested(previousSnapshot, null, result, nestedParent);
    } 
    return result;
  }
  
  @Override
  public BaseSnapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
    ThreadSnapshot previousSnapshot = SnapshotThreadLocal.getThreadSnapshot();
    Map nestedParent;
    Function1 newWriteObserver;
    if (previousSnapshot != null) {
      // The false flag and both observers are passed so that a writable child gets merged read and
      // write observers.
      Pair pair = SnapshotThreadLocal.prepareNested(previousSnapshot, null, false, readObserver, writeObserver);
      FunctionPair observers = (FunctionPair) pair.getFirst();
      Function1 newReadObserver = observers.component1();
      newWriteObserver = observers.component2();
      nestedParent = (Map) pair.getSecond();
      readObserver = newReadObserver;
    } else {
      newWriteObserver = writeObserver;
      nestedParent = null;
    } 
    // Without an enclosing thread snapshot, the caller's observers are passed through unchanged.
    BaseSnapshot result = (BaseSnapshot) SnapshotKt.registerSnapshot(new MutableSnapshotFactory(readObserver, newWriteObserver));
    if (previousSnapshot != null) {
      SnapshotThreadLocal.restoreNested(previousSnapshot, null, result, nestedParent);
    } 
    return result;
  }
}
