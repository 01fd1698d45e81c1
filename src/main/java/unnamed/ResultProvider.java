package unnamed;

/**
 * A single abstract method, so a lambda can supply the JobResult.
 */
public interface ResultProvider {
    /**
     * Returns the result.
     *
     * @return The result object
     */
    JobResult get();
}
