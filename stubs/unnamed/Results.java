// Stand-in for kotlin.Result's inline-class boxing (Result.box-impl), which Java cannot name; only the member the copied code calls.
package unnamed;

public final class Results {
    private Results() {}

    /** Boxes a value (or a failure from kotlin.ResultKt.createFailure) into a kotlin.Result. */
    public static Object wrap(Object value) {
        try {
            return kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
