/*
 * Converts TextBlockTemplate.Entity templates to and from JSON using four keys: actions, images
 * and ranges as optional lists handled by sub-parsers from the JsonParser, and text as a string
 * that may hold an expression. When parsing, each field is merged with the matching value of an
 * optional parent template; serializing writes the same four keys back. deserialize and serialize
 * are the untyped entry points for the Serializer and TemplateDeserializer interfaces, and they
 * only cast before delegating.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class ListTemplateSerializer implements Serializer, TemplateDeserializer {
    public final JsonParser templateProvider;

    public ListTemplateSerializer(JsonParser templateProvider) {
        this.templateProvider = templateProvider;
    }

    public TextBlockTemplate.Entity parseTemplate(ParsingContext parsingContext, TextBlockTemplate.Entity template, JSONObject json) {
        // Nested fields are parsed with a context that may not override properties. This level's
        // own override flag is still read from the original context.
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A null template passes null as every fallback value, so the fields come from json alone.
        return new TextBlockTemplate.Entity(JsonFieldParser.readOptionalListField(restrictedContext, json, "actions", parsingContext.getAllowPropertyOverride(), template != null ? template.actions : null, this.templateProvider.actionTemplateParser()), JsonFieldParser.readOptionalListField(restrictedContext, json, "images", parsingContext.getAllowPropertyOverride(), template != null ? template.images : null, this.templateProvider.imageTemplateParser()), JsonFieldParser.readOptionalListField(restrictedContext, json, "ranges", parsingContext.getAllowPropertyOverride(), template != null ? template.ranges : null, this.templateProvider.rangeTemplateParser()), JsonFieldParser.readFieldWithExpression(restrictedContext, json, "text", TypeHelpersKt.TYPE_HELPER_STRING, parsingContext.getAllowPropertyOverride(), template != null ? template.text : null));
    }

    @Override
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Throws ClassCastException if the caller passes another template type or an object that
        // is not a JSONObject.
        return parseTemplate(parsingContext, (TextBlockTemplate.Entity) entityTemplate, (JSONObject) obj);
    }

    public JSONObject serializeTemplate(ParsingContext parsingContext, TextBlockTemplate.Entity template) {
        JSONObject json = new JSONObject();
        // template must be non-null here, unlike when parsing. The key names match the ones
        // parseTemplate reads.
        JsonFieldParser.writeListField(parsingContext, json, "actions", template.actions, this.templateProvider.actionTemplateParser());
        JsonFieldParser.writeListField(parsingContext, json, "images", template.images, this.templateProvider.imageTemplateParser());
        JsonFieldParser.writeListField(parsingContext, json, "ranges", template.ranges, this.templateProvider.rangeTemplateParser());
        JsonFieldParser.writeExpressionField(parsingContext, json, "text", template.text);
        return json;
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeTemplate(parsingContext, (TextBlockTemplate.Entity) obj);
    }
}
