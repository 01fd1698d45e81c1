package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SecureCharBuffer extends CharBufferPool {
    public static final SecureCharBuffer instance = new SecureCharBuffer();

    public final void clearChars(@NotNull char[] bytes) {
        releaseChars(bytes);
    }

    @NotNull
    public final char[] allocateChars() {
        // Every buffer from this shared instance is requested with size 128.
        return takeChars(128);
    }
}
