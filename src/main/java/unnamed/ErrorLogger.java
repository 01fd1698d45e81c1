package unnamed;

/** The same log facade as Logger7, under the name the link and error helpers use. */
public final class ErrorLogger extends Logger7 {
    private ErrorLogger() {}

    public static void log(String message, Object value, Throwable error) { error(error, "%s%s", message, value); }
}
