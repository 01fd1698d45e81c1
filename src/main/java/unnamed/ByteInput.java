/*
 * Declares a single read call that fills part of a byte array.
 */
package unnamed;

import java.io.IOException;

public interface ByteInput {
    int read(byte[] data, int offset, int length) throws IOException;
}
