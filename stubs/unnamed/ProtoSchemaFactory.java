// Stand-in for explorestack protobuf's SchemaFactory (package-private in the BidMachine SDK's protobuf copy, not served).
package unnamed;

public interface ProtoSchemaFactory {
    ProtoSchema createSchema(Class<?> messageType);
}
