/*
 * Wraps a value in a strong or soft reference, chosen by the shared defaultStrength at wrap time.
 * NullRef stands for an absent value, SoftRef lets the collector reclaim its value and refills it
 * through getOrSet, and StrongRef keeps its value. Callers read with get and use getOrSet to
 * install a replacement only when nothing is held.
 */
package unnamed;

import com.ibm.icu.util.ICUException;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public abstract class ValueRef {
    /**
     * Shared instance that wrap returns for null. It is the only ref whose isEmpty is true.
     */
    public static final ValueRef EMPTY = new NullRef();
    /**
     * Read on each wrap call. Volatile, so a change on one thread affects later wraps on others,
     * while existing refs keep their kind.
     */
    public static volatile RefStrength defaultStrength = RefStrength.SOFT;

/* Returns the value of the reference.
 * @return the reference value, or null if there is no value or the value was GC'ed
 */

    public abstract Object get();

/* Returns the value stored in the reference or sets it to another value.
 * @return the value stored in the reference
 */
    public abstract Object getOrSet(Object value);

    public static boolean isStrong() {
        return defaultStrength == RefStrength.STRONG;
    }

    public static ValueRef wrap(Object value) {
        if (value == null) {
            return EMPTY;
        }
        return isStrong() ? new StrongRef(value) : new SoftRef(value);
    }

    public boolean isEmpty() {
        return false;
    }

    public enum RefStrength {
        STRONG,
        SOFT
    }

    public static final class NullRef extends ValueRef {

        public NullRef() {
        }

        @Override
        public Object get() {
            return null;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Object getOrSet(Object value) {
            // An empty ref stays empty: null returns null, and any other value throws.
            if (value != null) {
                throw new ICUException("resetting a null value to a non-null value");
            }
            return null;
        }
    }

    public static final class SoftRef extends ValueRef {

        /**
         * Replaced rather than changed in getOrSet. Volatile, so unsynchronized get sees the
         * newest reference.
         */
        public volatile Reference referent;

        public SoftRef(Object value) {
            this.referent = new SoftReference(value);
        }

        @Override
        public Object get() {
            return this.referent.get();
        }

        /**
         * Synchronized, so two threads refilling a cleared ref cannot both install values. If the
         * old value is still live, the argument is ignored and the old value returned. A null
         * argument on a cleared ref stores a soft reference to null.
         */
        @Override
        public synchronized Object getOrSet(Object value) {
            Object v = this.referent.get();
            if (v == null) {
                this.referent = new SoftReference(value);
                return value;
            }
            return v;
        }
    }

    public static final class StrongRef extends ValueRef {

        public Object value;

        public StrongRef(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            return this.value;
        }

        /**
         * The argument is never stored. The value set at construction is always returned.
         */
        @Override
        public Object getOrSet(Object ignored) {
            return this.value;
        }
    }
}
