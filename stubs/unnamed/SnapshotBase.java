// Stand-in for a library base class (internal) with no members called.
package unnamed;

public class SnapshotBase {}
