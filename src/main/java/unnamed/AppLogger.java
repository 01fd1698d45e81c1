package unnamed;

/** The same log facade as Logger7, under the name some screens use. */
public final class AppLogger extends Logger7 {
    private AppLogger() {}
}
