// Stand-in for explorestack protobuf's Schema (package-private in the BidMachine SDK's protobuf copy, not served):
// the per-message-type schema SchemaRegistry keeps; no member is called.
package unnamed;

public interface ProtoSchema {
}
