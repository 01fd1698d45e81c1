/*
 * Exposes a file as a seekable byte stream. It opens the file read-only and moves the file pointer
 * whenever readFrom gives a new offset, and every read variant reads from the current position of
 * that one handle.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.model.enums.RandomAccessFileMode;

public class RandomAccessFileSource extends CallbackInputStream {

    public RandomAccessFile file;

    public RandomAccessFileSource(File file) {

        try {
            // Opened in read mode; a missing file surfaces here as an unchecked rethrow of the
            // checked exception.
            this.file = new SeekableFile(file, RandomAccessFileMode.READ.getValue());

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    public void readFrom(ReadSource pos) throws IOException {
        // Only repositions the pointer; the following read calls consume bytes from this offset.
        file.seek(pos.getOffset());
    }

    @Override
    public void close() throws IOException {
        if (this.file != null) {
            file.close();
        }

    }

    @Override
    public int read() throws IOException {
        // Returns -1 at end of file, as RandomAccessFile does.
        return file.read();
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        return file.read(bytes, offset, length);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
