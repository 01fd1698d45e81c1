// Stand-in for Compose runtime's private snapshot-id counter and its lock (androidx.compose.runtime.snapshots.SnapshotKt keeps them private): ids handed out under one lock.
package unnamed;

public final class SnapshotKt {
    private static final Object LOCK = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
    private static long nextSnapshotId = 1L << 32;

    private SnapshotKt() {}

    public static Object lock() { return LOCK; }

    public static long getNextSnapshotId() { return nextSnapshotId; }

    public static void setNextSnapshotId(long id) { nextSnapshotId = id; }
}
