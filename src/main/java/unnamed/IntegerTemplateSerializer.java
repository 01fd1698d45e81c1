/*
 * Reads and writes the JSON form of an IntegerTemplate, an object whose "value" field may be a
 * plain number or an expression. deserialize and serialize are the library entry points; they cast
 * their arguments and pass them to readValue and writeValue. The stored JsonParser is kept as a
 * field but is not read by any method here.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class IntegerTemplateSerializer implements Serializer, TemplateDeserializer {
    public final JsonParser parentSerializer;

    public IntegerTemplateSerializer(JsonParser jsonParser) {
        this.parentSerializer = jsonParser;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return readValue(parsingContext, (IntegerTemplate) entityTemplate, (JSONObject) obj);
    }

    /**
     * Reads the override flag from the original context before restricting it, so the flag still
     * governs this field while the nested read uses the restricted context. When a parent template
     * is given, its value is the fallback if "value" is absent; numbers pass through
     * NUMBER_TO_INT.
     */
    public IntegerTemplate readValue(ParsingContext context, IntegerTemplate integerTemplate, JSONObject data) {
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        return new IntegerTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, data, "value", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, integerTemplate != null ? integerTemplate.value : null, ParsingConvertersKt.NUMBER_TO_INT));
    }

    @Override // com.yandex.div.serialization.Serializer
    public Object serialize(ParsingContext parsingContext, Object obj) {
        return writeValue(parsingContext, (IntegerTemplate) obj);
    }

    /**
     * Writes "type" as "integer" and then the value field, which may be an expression; value must
     * not be null or value.value throws NullPointerException.
     */
    public JSONObject writeValue(ParsingContext context, IntegerTemplate value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(context, jSONObject, "type", "integer");
        JsonFieldParser.writeExpressionField(context, jSONObject, "value", value.value);
        return jSONObject;
    }
}
