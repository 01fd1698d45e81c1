// Stand-in for the slf4j internal reporter (library internal), written from its caller.
package unnamed;

public final class LogWriter {
    public static void log(String prefix, Object value, String suffix) { System.err.println(prefix + value + suffix); }
}
