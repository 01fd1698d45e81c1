package unnamed;

/**
 * Something that can be started and stopped.
 */
public interface Startable {

    /**
     * Starts the service or process.
     */
    void start();

    /**
     * Stops the service or process.
     */
    void stop();
}
