/*
 * Wraps ArrayPool for char arrays: allocateChars calls get with 128, and clearChars hands the
 * array back through put.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SecureCharBuffer extends ArrayPool {
    public static final SecureCharBuffer instance = new SecureCharBuffer();

    public final void clearChars(@NotNull char[] bytes) {
        put(bytes);
    }

    @NotNull
    public final char[] allocateChars() {
        return get(128);
    }
}
