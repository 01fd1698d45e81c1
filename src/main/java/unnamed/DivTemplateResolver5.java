/*
 * Template resolver that casts the template to SimpleTemplate and the data to JSONObject, so other
 * types throw ClassCastException. It then returns a new empty SimpleEntity on every call without
 * reading the context, template or data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver5 implements TemplateResolver {
    public final ParserComponent dependencies;

    public DivTemplateResolver5(ParserComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return resolveTemplate(context, (SimpleTemplate) template, (JSONObject) data);
    }

    public SimpleEntity resolveTemplate(ParsingContext parsingContext, SimpleTemplate template, JSONObject data) {
        return new SimpleEntity();
    }
}
