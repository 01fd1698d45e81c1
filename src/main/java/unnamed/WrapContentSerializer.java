/*
 * Converts a wrap-content size between JSON and a p87 value. Reading takes an optional boolean
 * expression "constrained" and optional "max_size" and "min_size" objects. Writing emits those
 * same keys plus "type" set to "wrap_content". The component's b7() supplies the handler for both
 * sizes, so reading and writing treat them alike.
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

public final class WrapContentSerializer implements Serializer, Deserializer {

    /**
     * Source of the b7() handler that reads and writes max_size and min_size.
     */
    public final d9c jsonComponent;

    public WrapContentSerializer(d9c component) {
        this.jsonComponent = component;
    }

    public p87 readWrapContent(ParsingContext ctx, JSONObject input) {
        // All three keys are optional, and "constrained" accepts any value the boolean converter
        // can turn into a boolean.
        return new p87(
                JsonExpressionParser.readOptionalExpression(ctx, input, "constrained", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN),
                JsonPropertyParser.readOptional(ctx, input, "max_size", this.jsonComponent.b7()),
                JsonPropertyParser.readOptional(ctx, input, "min_size", this.jsonComponent.b7())
        );
    }

    public JSONObject writeWrapContent(ParsingContext ctx, p87 value) {
        JSONObject jsonObject = new JSONObject();
        JsonExpressionParser.writeExpression(ctx, jsonObject, "constrained", value.a_4);
        JsonPropertyParser.write(ctx, jsonObject, "max_size", value.b, this.jsonComponent.b7());
        JsonPropertyParser.write(ctx, jsonObject, "min_size", value.c, this.jsonComponent.b7());
        // Written last and never checked on reading, so a missing or different "type" does not
        // stop deserialization.
        JsonPropertyParser.write(ctx, jsonObject, "type", "wrap_content");
        return jsonObject;
    }

    @Override
    public Object deserialize(ParsingContext ctx, Object input) {
        // Input must be a JSONObject, or the cast throws ClassCastException.
        return readWrapContent(ctx, (JSONObject) input);
    }

    @Override
    public Object serialize(ParsingContext ctx, Object value) {
        return writeWrapContent(ctx, (p87) value);
    }
}
