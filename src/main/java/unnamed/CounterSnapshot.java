/*
 * Mutable holder, extending SnapshotBase, for an int count, a long timestamp and an int flags
 * value, each exposed through a plain getter and setter with no checks.
 */
package unnamed;

public class CounterSnapshot extends SnapshotBase {

    public int count;
    public long timestamp;
    public int flags;

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getFlags() {
        return flags;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
