/*
 * Converts TypedValue objects to and from JSON. Writing picks the parser that matches the value's
 * subtype: Offset, Index, Start or End. Reading dispatches on the "type" string to the same four
 * parsers; for any other name it looks up a template in the parsing context and resolves it
 * through the template resolver. Each parser is fetched from dependencies via getValue() at the
 * moment it is used.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class TypedValueSerializer implements Serializer, Deserializer {
    /**
     * Shared source of the four value parsers and the template resolver.
     */
    public final JsonParser dependencies;

    public TypedValueSerializer(JsonParser component) {
        this.dependencies = component;
    }

    /**
     * Subtypes are checked in a fixed order, and the matching parser's JSONObject is returned
     * directly. Any other subtype goes to ErrorReporter.reportUnhandledCase, after which null is
     * returned.
     */
    public JSONObject toJson(ParsingContext context, TypedValue value) {
        if (value instanceof TypedValue.Offset) {
            return ((OffsetValue.Parser) this.dependencies.getOffsetParser().getValue()).toJson(context, ((TypedValue.Offset) value).getValue());
        }
        if (value instanceof TypedValue.Index) {
            return ((IndexValue.Parser) this.dependencies.getIndexParser().getValue()).toJson(context, ((TypedValue.Index) value).getValue());
        }
        if (value instanceof TypedValue.Start) {
            return ((StartValueParser) this.dependencies.getStartParser().getValue()).toJson(context, ((TypedValue.Start) value).getValue());
        }
        if (value instanceof TypedValue.End) {
            return ((EndValueParser) this.dependencies.getEndParser().getValue()).toJson(context, ((TypedValue.End) value).getValue());
        }
        ErrorReporter.reportUnhandledCase();
        return null;
    }

    @Override
    public Object deserialize(ParsingContext context, Object obj) {
        // Bridges the untyped Deserializer call; obj must be a JSONObject or the cast throws
        // ClassCastException.
        return deserialize(context, (JSONObject) obj);
    }

    /**
     * Example: {"type":"index",...} reaches the IndexValue parser and comes back wrapped in
     * TypedValue.Index. {"type":"my_value",...} matches none of the four names and goes on to
     * template lookup.
     */
    public TypedValue deserialize(ParsingContext context, JSONObject json) {
        String type = JsonPropertyParser.readString(context, json, "type");
        switch (type) {
            case "offset":
                return new TypedValue.Offset(((OffsetValue.Parser) this.dependencies.getOffsetParser().getValue()).deserialize(context, json));
            case "end":
                return new TypedValue.End(((EndValueParser) this.dependencies.getEndParser().getValue()).deserialize(context, json));
            case "index":
                return new TypedValue.Index(((IndexValue.Parser) this.dependencies.getIndexParser().getValue()).deserialize(context, json));
            case "start":
                return new TypedValue.Start(((StartValueParser) this.dependencies.getStartParser().getValue()).deserialize(context, json));
            default:
                break;
        }
        // Unknown type: resolve it as a named template
        EntityTemplate template = context.getTemplates().getOrThrow(type, json);
        // The type name is looked up among the context's templates with getOrThrow. If the
        // template found is of another kind, it becomes a type mismatch reported on the "type"
        // field.
        TypedValueTemplate typedTemplate;
        if (template instanceof TypedValueTemplate) {
            typedTemplate = (TypedValueTemplate) template;
        } else {
            typedTemplate = null;
        }
        if (typedTemplate == null) {
            throw ParsingExceptionKt.typeMismatch(json, "type", type);
        }
        // The resolver receives the context, the matched template and the original JSON object.
        return ((TypedValueTemplateResolver) this.dependencies.getTemplateResolver().getValue()).resolve(context, typedTemplate, json);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        // Untyped entry point; value must be a TypedValue or the cast throws.
        return toJson(context, (TypedValue) value);
    }
}
