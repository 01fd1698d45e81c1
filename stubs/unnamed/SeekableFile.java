// Stand-in for zip4j's RandomAccessFile subclass; only the members the copied code calls.
package unnamed;

public class SeekableFile extends java.io.RandomAccessFile {
    public SeekableFile(java.io.File file, String mode) throws java.io.FileNotFoundException { super(file, mode); }
}
