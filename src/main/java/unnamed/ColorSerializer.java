/*
 * Converts a ColorTypes.ColorValue to and from a JSON object that holds a single "color" entry.
 * The entry is read as a color-typed expression whose string form becomes a color int, and it is
 * written back through the reverse converter. The generic deserialize and serialize entry points
 * cast their argument and hand off to readColor and writeColor.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class ColorSerializer implements Serializer, Deserializer {
    public final JsonParser component;

    public ColorSerializer(JsonParser component) {
        this.component = component;
    }

    /**
     * Passes STRING_TO_COLOR_INT and TYPE_HELPER_COLOR to the expression reader, so the "color"
     * value is converted and checked as a color before it is wrapped.
     */
    public ColorTypes.ColorValue readColor(ParsingContext context, JSONObject data) {
        return new ColorTypes.ColorValue(JsonExpressionParser.readExpression(
                context,
                data,
                "color",
                TypeHelpersKt.TYPE_HELPER_COLOR,
                ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    /**
     * Builds a fresh JSONObject each call, so the result holds only the "color" key.
     */
    public JSONObject writeColor(ParsingContext context, ColorTypes.ColorValue value) {
        JSONObject jsonObjData = new JSONObject();
        JsonExpressionParser.writeExpression(
                context,
                jsonObjData,
                "color",
                value.color,
                ParsingConvertersKt.COLOR_INT_TO_STRING);

        return jsonObjData;
    }

    @Override
    public Object deserialize(ParsingContext context, Object obj) {
        // A non-JSONObject argument fails the cast with ClassCastException. serialize below does
        // the same with a non-ColorValue.
        return readColor(context, (JSONObject) obj);
    }

    @Override
    public Object serialize(ParsingContext context, Object obj) {
        return writeColor(context, (ColorTypes.ColorValue) obj);
    }
}
