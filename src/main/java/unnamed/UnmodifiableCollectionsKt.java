package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class UnmodifiableCollectionsKt {

    /**
     * Returns a read-only copy of the given set.
     */
    public static final Set toUnmodifiableSet(Set set) {

        // The set is copied first, so later changes to the argument are not seen. The map below is
        // not copied.
        Set unmodifiableSet = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) set));
        return unmodifiableSet;
    }

    /**
     * Returns read-only map view backed by the given map.
     */
    public static final Map toUnmodifiableMap(Map map) {

        Map unmodifiableMap = Collections.unmodifiableMap(map);
        return unmodifiableMap;
    }
}
