/*
 * Turns a text-value template and its JSON data into a TextValueEntity.Item by resolving the
 * template's text and value fields as string expressions under the given parsing context.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TextTemplateResolver implements TemplateResolver {
    public final JsonParser parser;

    public TextTemplateResolver(JsonParser jsonParser) {
        this.parser = jsonParser;
    }

    /**
     * Casts without checks, so a template of another type or data that is not a JSONObject throws
     * ClassCastException.
     */
    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveText(parsingContext, (TextValueTemplate.Item) entityTemplate, (JSONObject) obj);
    }

    /**
     * Only text goes through the optional resolver; both fields read their JSON keys, text and
     * value, from data.
     */
    public TextValueEntity.Item resolveText(ParsingContext parsingContext, TextValueTemplate.Item template, JSONObject data) {
        return new TextValueEntity.Item(
                JsonFieldResolver.resolveOptionalExpression(parsingContext, template.text, data, "text", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonFieldResolver.resolveExpression(parsingContext, template.value, data, "value", TypeHelpersKt.TYPE_HELPER_STRING)
        );
    }
}
