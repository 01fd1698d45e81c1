package unnamed;

/** The same log facade as Logger7, under the name the splash uses. */
public final class AppLog extends Logger7 {
    private AppLog() {}
}
