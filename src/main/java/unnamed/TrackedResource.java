/*
 * A closeable ClassResolver that can try to acquire a ResourceToken.
 */
package unnamed;

public interface TrackedResource extends ClassResolver,
        AutoCloseable {
    boolean tryAcquire(ResourceToken token);
}
