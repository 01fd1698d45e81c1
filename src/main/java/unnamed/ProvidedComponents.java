/*
 * Dagger helper that returns the holder's component as a NavGraph.Builder and throws
 * NullPointerException when it is null.
 */
package unnamed;

public abstract class ProvidedComponents implements dagger.internal.Factory {
    public static NavGraph.Builder extractComponent(ComponentHolder2 holder) {
        return (NavGraph.Builder) dagger.internal.Preconditions.checkNotNull(holder.getComponent());
    }
}
