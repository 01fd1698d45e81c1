// Stand-in for a library factory of item descriptors; only the members the copied code calls.
package unnamed;

public final class SerializerFactory {
    public static ItemDescriptor createItemDescriptor(SourceRef ref) {
        return new ItemDescriptor() {
            public AttributeType2 getType() { return null; }
            public String getKey() { return ref.getKey(); }
            public SourceRef getSourceData() { return ref; }
        };
    }
}
