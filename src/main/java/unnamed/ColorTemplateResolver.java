/*
 * Resolves a color template against JSON data into a ColorValue. The "color" field is read as an
 * expression, using the template's parent, the color type helper and the string-to-color-int
 * converter. The generic resolve entry point casts its arguments and delegates to resolveColor.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ColorTemplateResolver implements TemplateResolver {

    public final JsonParser colorParser;
    public ColorTemplateResolver(JsonParser parser) {
        colorParser = parser;
    }

    public ColorValue resolveColor(ParsingContext context, ColorTemplate template, JSONObject json) {
        return new ColorValue(JsonFieldResolver
                .resolveExpression(context, template.parent, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    @Override
    public Object  resolve(ParsingContext context, EntityTemplate template, Object data) {
        // A template that is not a ColorTemplate, or data that is not a JSONObject, makes this
        // cast throw ClassCastException.
        return resolveColor(context, (ColorTemplate)template, (JSONObject)data);

    }

}
