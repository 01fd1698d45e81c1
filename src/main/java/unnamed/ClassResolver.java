package unnamed;

import kotlin.reflect.KClass;

/**
 * Provides instances of requested classes.
 */
public interface ClassResolver {

    /**
     * Takes a Kotlin KClass rather than a java.lang.Class.
     */
    Object resolveInstance(KClass classObj);
}
