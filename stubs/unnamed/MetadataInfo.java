// Stand-in for a library metadata type (internal) with no members called.
package unnamed;

public interface MetadataInfo {}
