/*
 * Serializes lists as ArrayList for kotlinx.serialization. newBuilder starts an empty ArrayList,
 * checkCapacity and insertItem grow and fill it, builderSize counts it, and toResult and toBuilder
 * convert between List and ArrayList. Each hook casts its Object argument and hands it to a typed
 * helper, so an argument of another type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;

public final class ArrayListSerializer extends CollectionSerializer {
    public final SerialDescriptor descriptor;

    public ArrayListSerializer(KSerializer elementSerializer) {
        super(elementSerializer);
        // The descriptor wraps the element serializer's descriptor, so its shape follows the
        // element type.
        this.descriptor = new ArrayListClassDesc(elementSerializer.getDescriptor());
    }

    @Override
    public int builderSize(Object builder) {
        return this.sizeOf((ArrayList) builder);
    }

    @Override
    public void checkCapacity(Object builder, int size) {
        this.ensureCapacity((ArrayList) builder, size);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toResult(Object value) {
        return this.toArrayList((List) value);
    }

    @Override
    public Object toBuilder(Object builder) {
        return this.asList((ArrayList) builder);
    }

    @Override
    public void insertItem(Object builder, int index, Object element) {
        this.insertAt((ArrayList) builder, index, element);
    }

    @Override
    public ArrayList newBuilder() {
        return new ArrayList();
    }

    public int sizeOf(ArrayList list) {
        return list.size();
    }

    public void ensureCapacity(ArrayList list, int capacity) {
        list.ensureCapacity(capacity);
    }

    public void insertAt(ArrayList list, int index, Object element) {
        list.add(index, element);
    }

    /**
     * An ArrayList input comes back as the same instance, so later changes show through both
     * references. Any other list, such as a three-element LinkedList, is copied into a new
     * three-element ArrayList. A null list throws NullPointerException from the copy constructor.
     */
    public ArrayList toArrayList(List list) {
        ArrayList result;
        ArrayList asArrayList = list instanceof ArrayList ? (ArrayList) list : null;
        if (asArrayList == null) {
            result = new ArrayList((Collection) list);
        } else {
            result = asArrayList;
        }

        return result;
    }

    public List asList(ArrayList list) {
        return list;
    }
}
