package unnamed;

/** The Link session an inline Link element works in. */
public interface LinkSession {}
