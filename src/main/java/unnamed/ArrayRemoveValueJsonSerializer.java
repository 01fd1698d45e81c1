/*
 * Converts an array_remove_value expression between JSON and an ArrayRemoveValueExpression that
 * holds an integer index expression and a string variable-name expression. The untyped
 * Deserializer and Serializer entry points cast their argument and delegate to parse or toJson, so
 * passing any other type throws ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class ArrayRemoveValueJsonSerializer implements Serializer, Deserializer {

    public final JsonParser expressionFactory;

    public ArrayRemoveValueJsonSerializer(JsonParser expressionFactory) {
        this.expressionFactory = expressionFactory;
    }

    public ArrayRemoveValueExpression parse(ParsingContext context, JSONObject json) {
        // NUMBER_TO_INT turns the JSON number into an Integer, and the int type helper validates
        // the value the expression yields.
        Expression<Integer> index = JsonExpressionParser.readExpression(context, json, "index",
                TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT);
        Expression<String> variableName = JsonExpressionParser.readExpression(context, json, "variable_name",
                TypeHelpersKt.TYPE_HELPER_STRING);
        return new ArrayRemoveValueExpression(index, variableName);
    }

    /**
     * Writes the keys index, type and variable_name; the type discriminator is written here, but
     * parse never reads it back.
     */
    public JSONObject toJson(ParsingContext context, ArrayRemoveValueExpression value) {
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "index", value.index);
        JsonPropertyParser.write(context, result, "type", "array_remove_value");
        JsonExpressionParser.writeExpression(context, result, "variable_name", value.variableName);
        return result;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        return parse(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return toJson(context, (ArrayRemoveValueExpression) value);
    }
}
