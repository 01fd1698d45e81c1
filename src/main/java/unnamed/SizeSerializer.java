/*
 * Converts size JSON objects to SizeValue variants and back, choosing the variant from the "type"
 * field. parseSize handles the three built-in types with serializers obtained through getValue()
 * on the shared JsonParser. Any other type name is treated as a template and resolved.
 * serializeSize picks the serializer from the SizeValue subclass. deserialize and serialize are
 * the untyped interface entry points: they cast and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class SizeSerializer implements Serializer, Deserializer {
    public final JsonParser component;


    public SizeSerializer(JsonParser component) {
        this.component = component;
    }

    public SizeValue parseSize(ParsingContext context, JSONObject jsonObject) {
        String type = JsonPropertyParser.readString(context, jsonObject, "type");
        // Each case value is paired with one literal, and equals confirms the match. A different
        // string with the same hash falls through to the template lookup. For example, "fixed"
        // returns a Fixed value, while an unlisted name such as "card" skips every case.
        switch (type.hashCode()) {
            case -921832806:
                if (type.equals("percentage")) {
                    return new SizeValue.Percentage(((PercentageSizeSerializer) component.getPercentageSizeSerializer().getValue()).deserializeValue(context, jsonObject));
                }
                break;
            case 97445748:
                if (type.equals("fixed")) {
                    return new SizeValue.Fixed(((FixedSizeSerializer) component.getFixedSizeSerializer().getValue()).deserializeValue(context, jsonObject));
                }
                break;
            case 343327108:
                if (type.equals("wrap_content")) {
                    return new SizeValue.WrapContent(((WrapContentSizeSerializer) component.getWrapContentSizeSerializer().getValue()).deserializeValue(context, jsonObject));
                }
                break;
        }
        // Any other type name is looked up among the context's templates.
        EntityTemplate template = context.getTemplates().getOrThrow(type, jsonObject);
        // A template of another kind yields null here and ends in the type-mismatch exception
        // below.
        SizeTemplate typedTemplate = template instanceof SizeTemplate ? (SizeTemplate) template : null;
        if (typedTemplate != null) {
            return ((SizeTemplateResolver) component.getSizeTemplateResolver().getValue()).resolveTemplate(context, typedTemplate, jsonObject);
        }
        throw ParsingExceptionKt.typeMismatch(jsonObject, "type", type);
    }

    /**
     * The output JSON comes entirely from the chosen variant's serializer, which receives the
     * wrapped value.
     */
    public JSONObject serializeSize(ParsingContext context, SizeValue value) {
        if (value instanceof SizeValue.Percentage) {
            return ((PercentageSizeSerializer) component.getPercentageSizeSerializer().getValue()).serializeValue(context, ((SizeValue.Percentage) value).getValue());
        } else if (value instanceof SizeValue.Fixed) {
            return ((FixedSizeSerializer) component.getFixedSizeSerializer().getValue()).serializeValue(context, ((SizeValue.Fixed) value).getValue());
        } else if (value instanceof SizeValue.WrapContent) {
            return ((WrapContentSizeSerializer) component.getWrapContentSizeSerializer().getValue()).serializeValue(context, ((SizeValue.WrapContent) value).getValue());
        } else {
            // If unexpectedBranch returns, the result for an unknown subclass is null.
            ErrorReporter.unexpectedBranch();
            return null;
        }
    }

    /**
     * data must be a JSONObject here and a SizeValue in serialize, or the cast throws
     * ClassCastException.
     */
    @Override
    public Object deserialize(ParsingContext context, Object data) {
        return parseSize(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object data) {
        return serializeSize(context, (SizeValue) data);

    }
}
