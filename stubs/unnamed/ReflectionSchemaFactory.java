// Stand-in for explorestack protobuf's ManifestSchemaFactory (package-private in the BidMachine SDK's protobuf copy,
// not served): no message info is read here, each type gets an empty schema.
package unnamed;

public final class ReflectionSchemaFactory implements ProtoSchemaFactory {
    @Override
    public ProtoSchema createSchema(Class<?> messageType) {
        return new ProtoSchema() {};
    }
}
