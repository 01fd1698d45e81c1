package unnamed;

/**
 * A functional interface that transforms an element.
 */
public interface Transform<U, D> {
    /**
     * Applies the transform.
     *
     * @param u source element to transform
     * @return result of the transform
     */
    D apply(U u);
}
