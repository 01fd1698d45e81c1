/*
 * Logging contract with debug, info, warning and error methods.
 */
package unnamed;

public interface Logger4 {
    void d(String message, Object... args);

    void i(String message, Object... args);

    void w(String message, Object... args);

    void e(String message, Object... args);
}
