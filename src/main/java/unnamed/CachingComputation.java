/*
 * Memoizes getOrCompute results per key in a shared ConcurrentHashMap, storing
 * ValueRef.wrap(result) instead of the bare result when it is null or ValueRef.isStrong() is
 * false, since ConcurrentHashMap rejects null values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CachingComputation extends KeyedComputation {
    public ConcurrentHashMap cache = new ConcurrentHashMap<>();

    @Override
    public final Object getOrCompute(Object key, Object compute) {
        Object computed = cache.get(key);
        if (computed == null) {
            computed = computeValue(key, compute);
            Object v = (computed == null || !ValueRef.isStrong() ? ValueRef.wrap(computed) : computed);
            // Two threads may both compute on a miss; putIfAbsent keeps the first stored entry,
            // and the losing thread returns that entry or its ref's value.
            Object existing = cache.putIfAbsent(key, v);
            if (existing == null) {
                return computed;
            }
            if (!(existing instanceof ValueRef)) {
                return existing;
            }
            return ((ValueRef) existing).getOrSet(computed);
        } else {
            if (!(computed instanceof ValueRef)) {
                return computed;
            }
            final ValueRef valueRef = (ValueRef) computed;
            if (valueRef.isEmpty()) {
                return null;
            }
            Object v2 = valueRef.get();
            if (v2 != null) {
                return v2;
            }
            // A ref whose get() yields null is refilled with a fresh computeValue result.
            return valueRef.getOrSet(computeValue(key, compute));
        }
    }
}
