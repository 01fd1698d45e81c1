/*
 * Declares protobuf field descriptors numbered one to three. Each tag is the field number shifted
 * left three bits plus the wire type: 1<<3|2 = 10, 2<<3|0 = 16, 3<<3|2 = 26.
 */
package unnamed;

import io.opentelemetry.exporter.internal.marshal.ProtoFieldInfo;

public abstract class FieldDescriptors {

    public static final ProtoFieldInfo attributesField;
    public static final ProtoFieldInfo droppedAttributesCountField;
    public static final ProtoFieldInfo entityRefsField;

    static {
        attributesField = ProtoFieldInfo.create(1, 10, "attributes");
        droppedAttributesCountField = ProtoFieldInfo.create(2, 16, "droppedAttributesCount");
        entityRefsField = ProtoFieldInfo.create(3, 26, "entityRefs");
    }
}
