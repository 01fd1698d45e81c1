/*
 * A ClassResolver that can also return its MetadataInfo through getMetadata.
 */
package unnamed;

public interface MetadataProvider extends ClassResolver {

    MetadataInfo getMetadata();
}
