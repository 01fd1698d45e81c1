/*
 * Shared zero-length KSerializer array, reusable because it has no elements to change.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public abstract class SerializerConstants {

    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
}
