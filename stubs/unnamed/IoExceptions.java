// Stand-in for okio's rethrow of an Android getsockname AssertionError as an IOException (inlined library code):
// throws the IOException wrapping it, unchecked from the caller's view.
package unnamed;

import java.io.IOException;

public final class IoExceptions {
    private IoExceptions() {
    }

    public static void rethrow(AssertionError error) {
        IoExceptions.<RuntimeException>sneaky(new IOException(error));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
