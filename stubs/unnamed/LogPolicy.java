// Stand-in for a library log policy change; only the members the copied code calls.
package unnamed;

public abstract class LogPolicy {
    public static final class LevelOnly extends LogPolicy { public LevelOnly(LogLevel level) {} }
    public static final class LevelChange extends LogPolicy { public LevelChange(LogLevel from, LogLevel to) {} }
    public static final class Disabled extends LogPolicy { public static final Disabled INSTANCE = new Disabled(); }
    public static final class NoChange extends LogPolicy { public static final NoChange INSTANCE = new NoChange(); }
}
