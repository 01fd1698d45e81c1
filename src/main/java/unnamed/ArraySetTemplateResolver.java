/*
 * Builds an ArraySet from a parsed ArraySetTemplate and the JSON object it came from.
 * resolveTemplate resolves three fields: an optional integer expression "index", a "value" read
 * with the decoder and validator taken from the held JsonParser, and a required string expression
 * "variable_name". resolve is the untyped TemplateResolver entry point and only casts and
 * delegates.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ArraySetTemplateResolver implements TemplateResolver {
    public final JsonParser templates;

    public ArraySetTemplateResolver(JsonParser templates) {
        this.templates = templates;
    }

    public ArraySet resolveTemplate(ParsingContext context, ArraySetTemplate template, JSONObject data) {
        return new ArraySet(
                JsonFieldResolver.resolveOptionalExpression(context, template.index, data, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT),
                JsonFieldResolver.resolve(context, template.value, data, "value", templates.getValueDecoder(), templates.getValueValidator()),
                JsonFieldResolver.resolveExpression(context, template.variableName, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING)
        );
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object o) {
        // The casts throw ClassCastException when the template is not an ArraySetTemplate or the
        // data is not a JSONObject.
        return resolveTemplate(parsingContext, (ArraySetTemplate) entityTemplate, (JSONObject) o);
    }
}
