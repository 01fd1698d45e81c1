// Stand-in for the ID3 tag writer that the copied ApicFrame writes into (library internal): its buffer takes picture bytes and type.
package unnamed;

public final class Id3TagWriter {
    public interface Buffer2 {
        void write(byte[] data, int type);
    }
}
