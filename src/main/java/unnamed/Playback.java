package unnamed;

/**
 * Interface for objects that have playback capabilities.
 */
public interface Playback {
    /**
     * Stops playback.
     */
    void stop();

    /**
     * Seeks to the given position.
     *
     * @param position target position
     */
    void seekTo(long position);

    /**
     * Returns the current position.
     */
    long getPosition();

    /**
     * @return True if ready to play.
     */
    boolean isReady();

    /**
     * Runs 'runnable' when ready to play.
     */
    void runOnReady(Runnable runnable);
}
