// Stand-in for a library default logger provider; only the members the copied code calls.
package unnamed;

public final class DefaultLoggerProvider implements LoggerProvider {
    public static final Companion Companion = new Companion();
    public static final class Companion { public LoggerProvider getInstance() { return new DefaultLoggerProvider(); } }
}
