// Stand-in for a library byte reader; only the members the copied code calls.
package unnamed;

public interface ByteArrayReader {
    int readInt();
    void skipBytes(int count);
}
