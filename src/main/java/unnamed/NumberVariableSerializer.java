/*
 * Converts number variables to and from JSON through the div parsing helpers: parseNumber reads a
 * "name" and a "value" expression typed as double. toJson writes those two keys plus a fixed
 * "type" of "number". deserialize and serialize cast their untyped arguments and delegate to these
 * two methods.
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

public final class NumberVariableSerializer implements Serializer, Deserializer {
    public final JsonParser templateParser;

    public NumberVariableSerializer(JsonParser jsonParser) {
        this.templateParser = jsonParser;
    }

    public NumberVariable parseNumber(ParsingContext context, JSONObject json) {
        // Any JSON number is converted to double, so a value of 3 is read back as 3.0; the "type"
        // key that toJson writes is not read here.
        return new NumberVariable((String) JsonPropertyParser.read(context, json, "name"), JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    public JSONObject toJson(ParsingContext context, NumberVariable value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", value.name);
        JsonPropertyParser.write(context, json, "type", "number");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override
    public Object deserialize(ParsingContext parsingContext, Object obj) {
        return parseNumber(parsingContext, (JSONObject) obj);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (NumberVariable) obj);
    }
}
