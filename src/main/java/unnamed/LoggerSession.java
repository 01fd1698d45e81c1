package unnamed;

/** A logging session BaseLogger opens. */
public final class LoggerSession {}
