/*
 * Converts se6.c templates to and from JSON with three fields: "action" and "actions" through the
 * components.v0() parser, and "text" as a string expression. Parsing reads whether property
 * override is allowed and then restricts the context for nested reads. Each field may fall back to
 * the matching field of a parent template. Writing emits the same three fields, and the interface
 * entry points cast their arguments and delegate.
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

public final class TemplateSerializer implements Serializer, TemplateDeserializer {

    public final d9c components;

    public TemplateSerializer(d9c components) {
        this.components = components;
    }

    public se6.c parseTemplate(
            ParsingContext context,
            se6.c templates,
            JSONObject json
    ) {
        // The flag is read before the context is replaced, so topLevel carries the caller's
        // setting while the field readers receive the restricted context.
        boolean topLevel = context.getAllowPropertyOverride();
        context = ParsingContextKt.restrictPropertyOverride(context);

        // With templates null, each field is read with no parent value. Otherwise templates.a_4, b
        // and c_4 are passed as the fallbacks for action, actions and text respectively.
        return new se6.c(
                JsonFieldParser.readOptionalField(context, json, "action", topLevel, templates != null ? templates.a_4 : null, components.v0()),
                JsonFieldParser.readOptionalListField(context, json, "actions", topLevel, templates != null ? templates.b : null, components.v0()),
                JsonFieldParser.readFieldWithExpression(context, json, "text", TypeHelpersKt.TYPE_HELPER_STRING, topLevel, templates != null ? templates.c_4 : null));
    }

    public JSONObject writeTemplate(
            ParsingContext context,
            se6.c template
    ) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeField(context, result, "action", template.a_4, components.v0());
        JsonFieldParser.writeListField(context, result, "actions", template.b, components.v0());
        // "text" is written as an expression field, matching the expression read in parseTemplate,
        // so a written template parses back into the same three fields.
        JsonFieldParser.writeExpressionField(context, result, "text", template.c_4);

        return result;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate entityTemplate, Object o) {
        return parseTemplate(context, (se6.c) entityTemplate, (JSONObject) o);
    }

    @Override
    public Object serialize(ParsingContext context, Object o) {
        return writeTemplate(context, (se6.c) o);
    }
}
