/*
 * Abstract lifecycle contract: subclasses report whether they are closed or ready, and implement
 * release.
 */
package unnamed;

public abstract class Lifecycle3 {
    public abstract boolean isClosed();

    public abstract boolean isReady();

    public abstract void release();
}
