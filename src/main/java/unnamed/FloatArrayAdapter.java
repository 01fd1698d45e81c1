/*
 * Wire adapter for float arrays sent as one length-delimited packed field. Forward encoding hands
 * each element to elementAdapter, while reverse encoding writes raw fixed32 bits itself.
 * encodedSize sums elementAdapter's per-element sizes and so sets the length prefix. The tagged
 * encode and size methods skip null or empty arrays, so no field appears at all. Each decode call
 * reads one fixed32 value and returns it as a one-element array, and redact throws.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoReader32;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;

import java.io.IOException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.FloatCompanionObject;

/**
 * A ProtoAdapter for float arrays that use packed encoding.
 */
public final class FloatArrayAdapter extends ProtoAdapter {
    /**
     * Used for forward encoding and sizing only; encodeValuesReversed bypasses it.
     */
    public final ProtoAdapter elementAdapter;

    public FloatArrayAdapter(ProtoAdapter elementAdapter) {
        // An empty array is the identity value, and the syntax follows the element adapter.
        super(FieldEncoding.LENGTH_DELIMITED,
                JvmClassMappingKt.getKotlinClass(float[].class),
                null,
                elementAdapter.getSyntax(),
                new float[0],
                null);
        this.elementAdapter = elementAdapter;
    }

    @Override public float[] decode(ProtoReader reader) throws IOException {
        FloatCompanionObject codec = FloatCompanionObject.INSTANCE;
        // Reads four little-endian bytes as IEEE-754 bits, e.g. 0x3F800000 gives 1.0f.
        return new float[] { Float.intBitsToFloat(reader.readFixed32()) };
    }

    @Override public float[] decode(ProtoReader32 reader) throws IOException {
        FloatCompanionObject codec = FloatCompanionObject.INSTANCE;
        return new float[] { Float.intBitsToFloat(reader.readFixed32()) };
    }

    @Override public void encode(ProtoWriter writer, Object vv) throws IOException {
        float[] value = (float[]) vv;
        encodeValues(writer, value);
    }
    @Override public void encode(ReverseProtoWriter reverseWriter, Object vv) {
        float[] value = (float[]) vv;
        encodeValuesReversed(reverseWriter, value);
    }
    public void encodeValues(ProtoWriter writer, float[] value) throws IOException {
        float[] data = value;
        for (float item : data) {
            elementAdapter.encode(writer, item);
        }
    }
    public void encodeValuesReversed(ReverseProtoWriter reverseWriter, float[] value) {
        float[] data = value;
        // ReverseProtoWriter fills from the end, so writing last to first keeps the original
        // order: [1f, 2f] writes 2f, then 1f, and reads back as 1f, 2f.
        for (int i = data.length - 1; i > -1; i--) {
            reverseWriter.writeFixed32(Float.floatToIntBits(data[i]));
        }
    }

    @Override public void encodeWithTag(ProtoWriter writer, int tag, Object vv) throws IOException {
        float[] value = (float[]) vv;
        encodeWithTag(writer, tag, value);
    }
    public void encodeWithTag(ProtoWriter writer, int tag, float[] value) throws IOException {
        // Null or empty writes nothing, not even the tag; otherwise the base call writes the tag
        // and a length prefix taken from encodedSize, then the values.
        if (value == null || value.length == 0) return;
        super.encodeWithTag(writer, tag, value);
    }
    @Override public void encodeWithTag(ReverseProtoWriter reverseWriter, int tag, Object vv) throws IOException {
        float[] value = (float[]) vv;
        encodeWithTagReversed(reverseWriter, tag, value);
    }
    public void encodeWithTagReversed(ReverseProtoWriter reverseWriter, int tag, float[] value) throws IOException {
        if (value == null || value.length == 0) return;
        super.encodeWithTag(reverseWriter, tag, value);
    }

    @Override public int encodedSize(Object vv) {
        float[] value = (float[]) vv;
        return encodedValueSize(value);
    }
    public int encodedValueSize(float[] value) {
        float[] data = value;
        int sum = 0;
        // With a fixed32 element adapter, three floats sum to 12 bytes.
        for (float item : data)
            sum += elementAdapter.encodedSize(item);
        return sum;
    }

    @Override public int encodedSizeWithTag(int tag, Object vv) {
        float[] value = (float[]) vv;
        return encodedSizeWithTag(tag, value);
    }
    public int encodedSizeWithTag(int tag, float[] value) {
        // Returns 0 in the same cases where encodeWithTag writes nothing, so computed sizes and
        // written output agree.
        if (value == null || value.length == 0) return 0;
        return super.encodedSizeWithTag(tag, value);
    }

    // ProtoAdapter's abstract redact, missing from the copy: packed scalars carry nothing to redact.
    @Override public Object redact(Object vv) {
        throw new UnsupportedOperationException();
    }
}
