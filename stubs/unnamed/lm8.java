// Stand-in for an obfuscated library helper that rejects work on a shut-down handler; only the members the copied code calls.
package unnamed;

public final class lm8 {
    public static void a(Object handler, String message) { throw new java.util.concurrent.RejectedExecutionException(handler + message); }
}
