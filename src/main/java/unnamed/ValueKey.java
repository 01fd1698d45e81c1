package unnamed;

/** Key whose priority a ValueProvider reports. */
public interface ValueKey {}
