/*
 * Turns a KeyValueActionTemplate plus JSON data into a KeyValueAction. The generic resolve casts
 * its arguments and delegates to resolveTemplate. That method resolves key and variable_name as
 * string expressions, and value as an optional TypedValue using the resolver and parser from the
 * component provider.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TemplateResolverImpl implements TemplateResolver {
    public final JsonParser componentProvider;

    public TemplateResolverImpl(JsonParser componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object data) {
        // The casts throw ClassCastException for any other template type or for data that is not a
        // JSONObject.
        return resolveTemplate(parsingContext, (KeyValueActionTemplate) entityTemplate, (JSONObject) data);
    }

    public KeyValueAction resolveTemplate(ParsingContext parsingContext, KeyValueActionTemplate template, JSONObject data) {
        // The strings "key", "value" and "variable_name" are the JSON field names read from data.
        // Changing them changes which input fields are accepted.
        return new KeyValueAction(JsonFieldResolver.resolveExpression(parsingContext, template.key, data, "key", TypeHelpersKt.TYPE_HELPER_STRING), (TypedValue) JsonFieldResolver.resolveOptional(parsingContext, template.value, data, "value", this.componentProvider.getValueTemplateResolver(), this.componentProvider.getValueParser()), JsonFieldResolver.resolveExpression(parsingContext, template.variableName, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING));
    }
}
