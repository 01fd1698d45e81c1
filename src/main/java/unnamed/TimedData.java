/*
 * Mutable record on top of BaseRecord that holds a timestamp, a count and a byte array. setData
 * and getData store and return the caller's array itself, without copying it.
 */
package unnamed;

public class TimedData extends BaseRecord {

  public long timestamp;

  public int count;

  public byte[] data;

  public byte[] getData() {
    return data;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public int getCount() {
    return count;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setCount(int count) {
    this.count = count;
  }

}
