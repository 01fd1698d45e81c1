/*
 * Converts a text item between JSON and a p84 value. Reading takes the "value" key as a string
 * expression, and writing emits that expression under "value" plus "type" set to "text". The
 * generic serialize and deserialize entry points cast and delegate to these typed methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class TextSerializer implements Serializer, Deserializer {

    public final d9c jsonComponent;

    public TextSerializer(d9c component) {
        this.jsonComponent = component;
    }

    public p84 readText(ParsingContext ctx, JSONObject input) {
        // Reading ignores "type", so any object with a readable "value" is accepted.
        return new p84(JsonExpressionParser.readExpression(ctx, input, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    public JSONObject writeText(ParsingContext ctx, p84 value) {
        JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.write(ctx, jsonObject, "type", "text");
        JsonExpressionParser.writeExpression(ctx, jsonObject, "value", value.a_4);
        return jsonObject;
    }

    @Override
    public Object deserialize(ParsingContext ctx, Object input) {
        // Input must be a JSONObject, or the cast throws ClassCastException.
        return readText(ctx, (JSONObject) input);
    }

    @Override
    public Object serialize(ParsingContext ctx, Object value) {
        return writeText(ctx, (p84) value);
    }
}
