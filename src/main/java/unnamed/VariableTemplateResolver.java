/*
 * Resolves a boolean-variable template against JSON into a BooleanVariable. The name field is
 * resolved as a String, and the value is resolved as a boolean expression using the library's
 * boolean type helper and converter. resolve is the untyped TemplateResolver entry point: the
 * template must be a BooleanVariableTemplate and the data a JSONObject, or the casts throw.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class VariableTemplateResolver implements TemplateResolver {
    public final JsonParser definitions;
    public VariableTemplateResolver(JsonParser definitions) {
        this.definitions = definitions;
    }

    public BooleanVariable parseVariable(ParsingContext context, BooleanVariableTemplate template, JSONObject jsonObject) {
        return new BooleanVariable(
            (String) JsonFieldResolver.resolve(context, template.name, jsonObject, "name"),
            JsonFieldResolver.resolveExpression(context, template.value, jsonObject, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN,
                    ParsingConvertersKt.ANY_TO_BOOLEAN)
        );
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return parseVariable(context, (BooleanVariableTemplate) template, (JSONObject) data);
    }
}
