/*
 * Decodes a JSON array one element at a time for kotlinx.serialization. Each element's name is its
 * index as a string, and currentElement parses that tag back to fetch the element.
 * decodeElementIndex walks a cursor upward until the last index and then returns -1 to end
 * decoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/**
 * JSON array decoder.
 */
public final class JsonArrayDecoder extends JsonTreeDecoderBase {
    public final JsonArray array;
    public final int size;
    /**
     * Starts at -1 so that the first decodeElementIndex call yields 0.
     */
    public int index;

    public JsonArrayDecoder(Json json, JsonArray array) {
        super(json, array, null, 4, null);
        json.getClass();
        array.getClass();
        this.array = array;
        this.size = getValue().size();
        this.index = -1;
    }

    @Override
    public JsonArray getValue() {
        return this.array;
    }

    @Override
    public String elementName(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return String.valueOf(index);
    }

    @Override
    public JsonElement currentElement(String tag) {
        tag.getClass();
        return getValue().get(Integer.parseInt(tag));
    }

    @Override
    public int decodeElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // For size 3 the calls yield 0, 1, 2, then -1; for an empty array size - 1 is -1, so the
        // first call already returns -1.
        if (index < size - 1) {
            this.index += 1;
            return index;
        }
        return -1;
    }
}
