/*
 * Turns a dict template plus its JSON into a DictValue by resolving the "value" field as a
 * dict-typed expression, with the template's parent field passed to the resolver along with the
 * JSON.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DictTemplateResolver implements TemplateResolver {

    public final JsonParser parser;

    public DictTemplateResolver(JsonParser parser) {
        this.parser = parser;
    }

    public DictValue parseDict(ParsingContext context, DictTemplate template, JSONObject json) {
        return new DictValue(
                JsonFieldResolver.resolveExpression(context, template.parent, json, "value", TypeHelpersKt.TYPE_HELPER_DICT)
        );
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // The template must be a DictTemplate and the data a JSONObject; any other type fails the
        // cast.
        return parseDict(context, (DictTemplate) template, (JSONObject) data);
    }
}
