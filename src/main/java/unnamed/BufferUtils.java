/*
 * Raises an EOFException for input too short to hold a whole code point, without a throws clause.
 */
package unnamed;

import java.io.EOFException;

public final class BufferUtils {
    public static void throwEofError(int i, long j, Object prefix) {
        try {
            // Example: i = 4, j = 2 and prefix "f0" give "size < 4: 2 (to read code point prefixed
            // 0xf0)"; prefix is concatenated through its toString.
            throw new EOFException("size < " + i + ": " + j + " (to read code point prefixed 0x" + prefix + ")");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
