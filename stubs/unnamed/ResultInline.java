// Stand-in for kotlin.Result's inline-class members under the obfuscated names the copied code calls (Result.b,
// Result.g), which Java can't call by their real names: b is constructor-impl (the value itself stands for the
// result), g is exceptionOrNull-impl (the failure's exception, or null for a success).
package unnamed;

public final class ResultInline {
    private ResultInline() {}

    public static Object b(Object value) {
        return value;
    }

    public static Throwable g(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
