package unnamed;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * A ProtoAdapter for float arrays that use packed encoding.
 */
public final class FloatArrayAdapter extends ProtoAdapter {
    public final ProtoAdapter elementAdapter;

    public FloatArrayAdapter(ProtoAdapter elementAdapter) {
        // Encoded as one length-delimited packed field. The empty array is the identity value.
        super(WireEncoding.LENGTH_DELIMITED,
                BasicPlatformReflector.getKotlinClass(float[].class),
                null,
                elementAdapter.p(),
                new float[0],
                null,
                32,
                null);
        this.elementAdapter = elementAdapter;
    }

    @Override public float[] b(ProtoInput reader) throws IOException {
        FloatCodec codec = FloatCodec.INSTANCE;
        // Each read decodes a single fixed32 value into a one-element array.
        return new float[] { Float.intBitsToFloat(reader.readFixed32()) };
    }

    @Override public float[] c(ProtoInput32 reader) throws IOException {
        FloatCodec codec = FloatCodec.INSTANCE;
        return new float[] { Float.intBitsToFloat(reader.readFixed32()) };
    }

    @Override public void f(ProtoOutput writer, Object vv) {
        float[] value = (float[]) vv;
        encodeValues(writer, value);
    }
    @Override public void g(ReverseProtoOutput reverseWriter, Object vv) {
        float[] value = (float[]) vv;
        encodeValuesReversed(reverseWriter, value);
    }
    public void encodeValues(ProtoOutput writer, float[] value) {
        float[] data = value;
        for (float item : data) {
            // The forward path writes through elementAdapter, while the reversed path writes raw
            // float bits. Both must produce the same bytes.
            elementAdapter.f(writer, item);
        }
    }
    public void encodeValuesReversed(ReverseProtoOutput reverseWriter, float[] value) {
        float[] data = value;
        // The reverse writer fills from the end, so elements are written last to first to keep
        // their order in the output.
        for (int i = data.length - 1; i > -1; i--) {
            reverseWriter.writeFixed32(Float.floatToIntBits(data[i]));
        }
    }

    @Override public void j(ProtoOutput writer, int tag, Object vv) {
        float[] value = (float[]) vv;
        encodeWithTag(writer, tag, value);
    }
    public void encodeWithTag(ProtoOutput writer, int tag, float[] value) {
        // Null or empty arrays write nothing, so no tag is emitted.
        if (value == null || value.length == 0) return;
        super.j(writer, tag, value);
    }
    @Override public void k(ReverseProtoOutput reverseWriter, int tag, Object vv) {
        float[] value = (float[]) vv;
        encodeWithTagReversed(reverseWriter, tag, value);
    }
    public void encodeWithTagReversed(ReverseProtoOutput reverseWriter, int tag, float[] value) {
        if (value == null || value.length == 0) return;
        super.k(reverseWriter, tag, value);
    }

    @Override public int l(Object vv) {
        float[] value = (float[]) vv;
        return encodedValueSize(value);
    }
    public int encodedValueSize(float[] value) {
        float[] data = value;
        // Counts the payload only, without tag or length prefix. At 4 bytes per element, 3 floats
        // give 12.
        int sum = 0;
        for (float item : data)
            sum += elementAdapter.l(item);
        return sum;
    }

    @Override public int m(int tag, Object vv) {
        float[] value = (float[]) vv;
        return encodedSizeWithTag(tag, value);
    }
    public int encodedSizeWithTag(int tag, float[] value) {
        // Agrees with encodeWithTag: an empty or null array costs 0 bytes.
        if (value == null || value.length == 0) return 0;
        return super.m(tag, value);
    }
}
