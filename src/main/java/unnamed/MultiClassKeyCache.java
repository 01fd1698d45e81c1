package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lock-guarded cache of class lists keyed by three classes.
 */
public class MultiClassKeyCache {

    public final AtomicReference<ClassTripleKey> reusableKey = new AtomicReference<>();
    public final LookupMap<ClassTripleKey, List<Class<?>>> cache = new LookupMap<>();

    public List<Class<?>> get(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        // getAndSet(null) gives this call sole use of the shared lookup key; a concurrent caller
        // finds null and allocates its own.
        ClassTripleKey key = (ClassTripleKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(cls, cls2, cls3);
        } else {
            key.set(cls, cls2, cls3);
        }
        List<Class<?>> list;
        synchronized (cache) {
            list = cache.get(key);
        }
        // Key is handed back for reuse only after the lookup ends; it is never stored in the
        // cache.
        reusableKey.set(key);
        return list;
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, List<Class<?>> list) {
        synchronized (cache) {
            // A fresh key is stored because the reusable key is overwritten by later lookups.
            cache.put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }
}
