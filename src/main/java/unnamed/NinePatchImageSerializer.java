/*
 * Converts NinePatchImage values to and from JSONObject through the generic Serializer and
 * Deserializer entry points. Reading takes the "image_url" expression, converted to a URI, and the
 * "insets" object, parsed by the insets parser from componentParser. Writing mirrors both keys and
 * adds "type" set to "nine_patch_image". deserialize and serialize only cast their untyped
 * argument and delegate to the typed methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class NinePatchImageSerializer implements Serializer, Deserializer {

    /**
     * Source of the insets parser, used for both reading and writing so the two directions stay
     * symmetric.
     */
    public final JsonParser componentParser;

    public NinePatchImageSerializer(JsonParser componentParser) {
        this.componentParser = componentParser;
    }

    public NinePatchImage readNinePatchImage(ParsingContext context, JSONObject data) {
        // image_url is read as an expression, so it may hold a template rather than a literal URL;
        // insets are read as a plain property.
        return new NinePatchImage(JsonExpressionParser.readExpression(context, data, "image_url", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI), (AbsoluteEdgeInsets) JsonPropertyParser.read(context, data, "insets", this.componentParser.getInsetsParser()));
    }

    public JSONObject writeNinePatchImage(ParsingContext context, NinePatchImage value) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, jSONObject, "image_url", value.imageUrl, ParsingConvertersKt.URI_TO_STRING);
        JsonPropertyParser.write(context, jSONObject, "insets", value.insets, this.componentParser.getInsetsParser());
        // The type tag is written only on output; reading does not check it.
        JsonPropertyParser.write(context, jSONObject, "type", "nine_patch_image");
        return jSONObject;
    }

    @Override
    public Object deserialize(ParsingContext parsingContext, Object data) {
        // A data argument that is not a JSONObject throws ClassCastException here.
        return readNinePatchImage(parsingContext, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object value) {
        return writeNinePatchImage(parsingContext, (NinePatchImage) value);
    }
}
