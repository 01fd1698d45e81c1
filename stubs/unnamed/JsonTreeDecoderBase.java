// Stand-in for kotlinx.serialization.json.internal.AbstractJsonTreeDecoder (package-private in kotlinx-serialization-json,
// so Java outside that package can't extend it): only the constructor and members JsonArrayDecoder uses or overrides.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public abstract class JsonTreeDecoderBase {
    public JsonTreeDecoderBase(Json json, JsonElement value, String polymorphicDiscriminator, int defaultsMask, Object marker) {}

    public abstract JsonElement getValue();

    public abstract String elementName(SerialDescriptor descriptor, int index);

    public abstract JsonElement currentElement(String tag);

    public abstract int decodeElementIndex(SerialDescriptor descriptor);
}
