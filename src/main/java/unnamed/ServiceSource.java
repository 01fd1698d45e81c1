package unnamed;

/** The source ServiceModule builds its service from. */
public interface ServiceSource {}
