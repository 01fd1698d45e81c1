package unnamed

import java.util.HashMap
import kotlin.reflect.KClass

/**
 * Stores values identified by [Metadata2.MetadataKey]s.
 */
public interface Metadata2 {

    /**
     * Type-safe key for values of [Metadata2].
     */
    public class MetadataKey private constructor(private val name: String, private val type: KClass<*>) {

        override fun toString(): String = "Metadata.Key($name)"

        public companion object {
            /**
             * One registry is shared by all callers, so a key name is unique process-wide and
             * entries are never removed.
             */
            private val registry = HashMap<String, MetadataKey>()

            /**
             * Gets or creates a [MetadataKey] with the given [name] and [type].
             *
             * @param name The name of the key identifying the metatdata.
             * @param type The class type of the value associated with this key.
             * @return [MetadataKey] for a metatdata value of the given [type].
             */
            public fun <T : Any> getOrCreate(name: String, type: KClass<T>): MetadataKey =
                synchronized(registry) {
                    // Repeat calls with the same name return the same instance.
                    val newKey = registry.getOrPut(name) { MetadataKey(name, type) }
                    // Reusing a name with a different type throws IllegalStateException.
                    check(newKey.type == type)
                    newKey
                }
        }
    }

    /**
     * Associates the specified [value] with this metadata under the identified by the given [key].
     *
     * @param key Key identifying the metdata.
     * @param value Value to associate with this metdata.
     */
    public fun put(key: MetadataKey, value: Any?): Any?

    /**
     * Gets the value associated with the given [key].
     *
     * @param key The key identifying the value to get.
     */
    public operator fun get(key: MetadataKey): Any?
}
