// Stand-in for an immutable data snapshot for export; only the members the copied code calls.
package unnamed;

public class SnapshotData {
    public static SnapshotData of(java.util.Collection data) { return new SnapshotData(); }
}
