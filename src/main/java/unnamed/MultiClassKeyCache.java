/*
 * Maps a triple of model, resource and transcode classes to a list of classes, and can be shared
 * across threads. Lookups reuse one MultiClassKey parked in reusableKey instead of allocating a
 * key per call. put always stores a fresh key, so keys held in the map are never mutated.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassKeyCache {

    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> get(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the parked key to one caller only. A concurrent caller sees null
        // and allocates its own key, so two threads never mutate the same key.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.set(modelClass, resourceClass, transcodeClass);
        }
        List<Class<?>> list;
        synchronized (cache) {
            list = cache.get(key);
        }
        // Parks the key again for the next lookup; it is not a map entry. The result is null for a
        // triple that was never stored.
        reusableKey.set(key);
        return list;
    }

    public void put(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> list) {
        synchronized (cache) {
            cache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), list);
        }
    }
}
