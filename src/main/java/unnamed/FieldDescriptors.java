package unnamed;

public abstract class FieldDescriptors {

    public static final ProtoField attributesField;
    public static final ProtoField droppedAttributesCountField;
    public static final ProtoField entityRefsField;

    static {
        attributesField = ProtoField.create(1, 10, "attributes");
        droppedAttributesCountField = ProtoField.create(2, 16, "droppedAttributesCount");
        entityRefsField = ProtoField.create(3, 26, "entityRefs");
    }
}
