/*
 * Reads and writes the JSON form of a DictSetValue: an object of type "dict_set_value" with key,
 * value and variable_name fields. toJson writes key and variable_name as expression fields and
 * writes value through the value parser held in dependencies. parseTemplate builds a DictSetValue
 * from JSON and can fall back to a parent template's fields. The untyped serialize and deserialize
 * methods cast their arguments and forward to these two methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class DictSetValueTemplate implements Serializer, TemplateDeserializer {
    /**
     * Shared source of the parser used for the value field, both when writing and when reading.
     */
    public final JsonParser dependencies;

    public DictSetValueTemplate(JsonParser component) {
        this.dependencies = component;
    }

    public JSONObject toJson(ParsingContext context, DictSetValue value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeExpressionField(context, result, "key", value.key);
        JsonPropertyParser.write(context, result, "type", "dict_set_value");
        JsonFieldParser.writeField(context, result, "value", value.value, this.dependencies.getValueParser());
        JsonFieldParser.writeExpressionField(context, result, "variable_name", value.variableName);
        return result;
    }

    public DictSetValue parseTemplate(ParsingContext context, DictSetValue parent, JSONObject json) {
        // The override permission is read from the incoming context before the restriction is
        // applied and is passed as topLevel to each field read. Nested parsing only sees the
        // restricted context.
        boolean topLevel = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // Each field falls back to the matching field of parent when a parent is given; a null
        // parent gives no fallback. key and variable_name are read as string expressions, and
        // value is optional.
        return new DictSetValue(
                JsonFieldParser.readFieldWithExpression(restrictedContext, json, "key", TypeHelpersKt.TYPE_HELPER_STRING, topLevel, parent != null ? parent.key : null),
                JsonFieldParser.readOptionalField(restrictedContext, json, "value", topLevel, parent != null ? parent.value : null, this.dependencies.getValueParser()),
                JsonFieldParser.readFieldWithExpression(restrictedContext, json, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING, topLevel, parent != null ? parent.variableName : null));
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object json) {
        // template must be a DictSetValue and json a JSONObject, or the casts throw
        // ClassCastException.
        return parseTemplate(context, (DictSetValue) template, (JSONObject) json);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return toJson(context, (DictSetValue) value);
    }
}
