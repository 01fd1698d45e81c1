/*
 * Converts PageSizeTemplate to and from JSON with a single "page_width" field and tags each
 * written object with type "percentage". The generic deserialize and serialize overrides cast
 * their arguments and delegate to deserializeFrom and serializeTemplate, so any other type fails
 * with ClassCastException. The page_width parser comes from the ParserComponent given at
 * construction.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class PercentageTemplateSerializer implements Serializer, TemplateDeserializer {

    public final ParserComponent templateProvider;

    public PercentageTemplateSerializer(
            ParserComponent templateProvider
    ) {
        this.templateProvider = templateProvider;
    }

    public PageSizeTemplate deserializeFrom(
            ParsingContext context,
            PageSizeTemplate template,
            JSONObject data
    ) {
        // The override permission is read from the incoming context before the context passed to
        // readField is restricted. A non-null template's pageWidth is handed to readField as the
        // existing value.
        boolean topLevel = context.getAllowPropertyOverride();
        ParsingContext context2 = ParsingContextKt.restrictPropertyOverride(context);

        return new PageSizeTemplate(JsonFieldParser.readField(context2, data, "page_width", topLevel,
                template != null ? template.pageWidth : null,
                templateProvider.pageWidthTemplateParser()));
    }

    public JSONObject serializeTemplate(
            ParsingContext context,
            PageSizeTemplate value
    ) {
        JSONObject withTypeValue = new JSONObject();
        JsonFieldParser.writeField(context, withTypeValue, "page_width", value.pageWidth,
                templateProvider.pageWidthTemplateParser());
        // The type tag is written after page_width into the same new object.
        JsonPropertyParser.write(context, withTypeValue, "type", "percentage");
        return withTypeValue;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        return deserializeFrom(context, (PageSizeTemplate) template, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeTemplate(context, (PageSizeTemplate) value);
    }
}
