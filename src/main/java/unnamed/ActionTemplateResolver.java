/*
 * Turns a JSON object into an ActionEntity by reading its "id" and "params" fields through the
 * field definitions held by an ActionTemplate. The generic resolve entry point only casts its
 * arguments and hands them to parseAction.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ActionTemplateResolver implements TemplateResolver {

    public final ParserComponent componentResolver;

    public ActionTemplateResolver(ParserComponent componentResolver) {
        this.componentResolver = componentResolver;
    }

    public ActionEntity parseAction(ParsingContext context, ActionTemplate template, JSONObject data) {
        String id = JsonFieldResolver.resolve(context, template.idField, data, "id");
        JSONObject params = JsonFieldResolver.resolveOptional(context, template.paramsField, data, "params");
        return new ActionEntity(id, params);
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // The casts throw ClassCastException if the template is not an ActionTemplate or the data
        // is not a JSONObject.
        return parseAction(parsingContext, (ActionTemplate) entityTemplate, (JSONObject) obj);
    }
}
