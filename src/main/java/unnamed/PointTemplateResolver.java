/*
 * Builds a PointValue from JSON by resolving its x and y fields as expressions, using the template
 * as the other source. Both fields use the expression template resolver and expression parser
 * supplied by the JsonParser dependency.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class PointTemplateResolver implements TemplateResolver {
    public final JsonParser dependencies;

    public PointTemplateResolver(JsonParser jsonParser) {
        this.dependencies = jsonParser;
    }

    public PointValue parse(ParsingContext context, PointTemplate entityTemplate, JSONObject data) {
        // Each coordinate is resolved on its own, with the same context, resolver and parser, from
        // the keys "x" and "y".
        return new PointValue((Expression2) JsonFieldResolver.resolve(context, entityTemplate.x, data, "x", this.dependencies.getExpressionTemplateResolver(), this.dependencies.getExpressionParser()), (Expression2) JsonFieldResolver.resolve(context, entityTemplate.y, data, "y", this.dependencies.getExpressionTemplateResolver(), this.dependencies.getExpressionParser()));
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Casts both arguments, so a template that is not a PointTemplate, or data that is not a
        // JSONObject, throws ClassCastException.
        return parse(parsingContext, (PointTemplate) entityTemplate, (JSONObject) obj);
    }
}
