/*
 * Serializes a single fixed object as a structure with no elements. Writing emits an empty
 * structure; reading checks that the input structure is empty and returns the stored value. The
 * descriptor is a CLASS-kind descriptor with the given serial name and the annotations list, built
 * lazily on the first getDescriptor call through createDescriptor and configureDescriptor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ObjectSerializer implements KSerializer {
    public final Object value;
    /**
     * Empty unless the three-argument constructor sets it; it is read only when the descriptor is
     * first built.
     */
    public List annotations = CollectionsKt.emptyList();
    public final Lazy descriptorLazy;

    public ObjectSerializer(String str, Object obj) {
        this.value = obj;
        // PUBLICATION mode lets concurrent first calls each build a descriptor, but only one is
        // kept. The lambda captures this, so annotations assigned by the three-argument
        // constructor are seen as long as the descriptor is not read before that assignment.
        this.descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createDescriptor(str, this));
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // When the decoder does not read sequentially, the next index must be -1
        // (CompositeDecoder.DECODE_DONE); any element index means the input held a field this
        // object does not have.
        if (!beginStructure.decodeSequentially()) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            if (decodeElementIndex != -1) {
                throw new SerializationException("Unexpected index " + decodeElementIndex);
            }
        }
        Unit unit = Unit.INSTANCE;
        beginStructure.endStructure(descriptor);
        return this.value;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptorLazy.getValue();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The value argument is ignored and only an empty structure is written.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }

    public ObjectSerializer(String str, Object obj, Annotation[] annotationArr) {
        this(str, obj);
        // This runs after the delegate constructor has created the lazy, so the lazy must not be
        // forced before this line.
        this.annotations = ArraysKt.asList(annotationArr);
    }

    public static Unit configureDescriptor(ObjectSerializer objectSerializer, ClassSerialDescriptorBuilder classSerialDescriptorBuilder) {
        classSerialDescriptorBuilder.setAnnotations(objectSerializer.annotations);
        return Unit.INSTANCE;
    }

    public static SerialDescriptor createDescriptor(String str, ObjectSerializer objectSerializer) {
        // Built with no type parameters; the builder lambda only sets the annotations, so the
        // descriptor has no elements.
        return SerialDescriptorsKt.buildSerialDescriptor(str, StructureKind.CLASS.INSTANCE, new SerialDescriptor[0], (Function1<ClassSerialDescriptorBuilder, Unit>) builder -> configureDescriptor(objectSerializer, builder));
    }
}
