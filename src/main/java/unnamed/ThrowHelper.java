/*
 * Helpers that throw exceptions, including a checked Exception from methods that declare none.
 */
package unnamed;

public final class ThrowHelper {

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void throwSneaky(String msg) {
        try {
            throw new Exception(msg);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the checked
     * Exception passes through unchanged. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
