/*
 * Resolves a toggle template and its JSON into a ToggleEntity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ToggleTemplateResolver implements TemplateResolver {
    public final ParsingHelper parentComponent;

    public ToggleTemplateResolver(ParsingHelper parsingHelper) {
        this.parentComponent = parsingHelper;
    }

    public ToggleEntity parseEntity(ParsingContext parsingContext, ToggleTemplate template, JSONObject json) {
        // id is read as a required string expression from key "id"; multiple is optional, from key
        // "multiple", converted from any value to boolean.
        return new ToggleEntity(JsonFieldResolver.resolveExpression(parsingContext, template.id, json, "id", TypeHelpersKt.TYPE_HELPER_STRING), JsonFieldResolver.resolveOptionalExpression(parsingContext, template.multiple, json, "multiple", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entity, Object obj) {
        // Casts the generic template and data to ToggleTemplate and JSONObject, so other types
        // throw ClassCastException.
        return parseEntity(parsingContext, (ToggleTemplate) entity, (JSONObject) obj);
    }
}
