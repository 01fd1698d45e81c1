/*
 * Base for SCTE-35 splice-command metadata entries; toString appends the simple name of the
 * concrete subclass.
 */
package unnamed;

public abstract class SpliceCommand implements androidx.media3.common.Metadata.Entry {
  @Override
  public String toString() {
    return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
  }
}
