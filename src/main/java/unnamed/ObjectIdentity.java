/*
 * Returns System.identityHashCode, which ignores any overridden hashCode and gives 0 for null.
 */
package unnamed;

public abstract class ObjectIdentity {
    public static final int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
