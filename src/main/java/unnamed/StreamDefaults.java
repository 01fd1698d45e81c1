package unnamed;

/**
 * Referer and User-Agent sent with a cast stream when the stream names none. None is set, so only
 * the stream's own headers are sent.
 */
public final class StreamDefaults {
    public static final String HEADER = null;
    public static final String USER_AGENT = null;

    private StreamDefaults() {
    }
}
