// Stand-in for a protobuf field descriptor (OpenTelemetry exporter internal, not served), written from its caller.
package unnamed;

public final class ProtoField {
    public final int fieldNumber, tag; public final String jsonName;
    public ProtoField(int fieldNumber, int tag, String jsonName) { this.fieldNumber = fieldNumber; this.tag = tag; this.jsonName = jsonName; }
    public static ProtoField create(int fieldNumber, int tag, String jsonName) { return new ProtoField(fieldNumber, tag, jsonName); }
}
