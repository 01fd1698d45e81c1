/*
 * Turns a parsed template plus its JSON data into a concrete entity. resolve casts its arguments
 * and delegates to resolveTemplate, which picks the parser for the template's subtype from the
 * shared ParsingHelper and wraps that parser's result in the matching DivEntity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {

    public final ParsingHelper templates;

    public DivTemplateResolver(ParsingHelper templates) {
        this.templates = templates;
    }

    public DivEntity resolveTemplate(ParsingContext context, DivTemplate template, JSONObject data) {
        // Only custom and image templates are handled; any other subtype is reported through
        // ActionGuard and yields null, so callers must cope with a null entity.
        if (template instanceof DivTemplate.CustomTemplate) {
            return new DivEntity.CustomEntity(((CustomTemplateParser) this.templates.customTemplateParser().getValue()).resolve(context, ((DivTemplate.CustomTemplate) template).getData(), data));
        } else if (template instanceof DivTemplate.ImageTemplate) {
            return new DivEntity.ImageEntity(((ImageTemplateParser) this.templates.imageTemplateParser().getValue()).resolve(context, ((DivTemplate.ImageTemplate) template).getData(), data));
        } else {
            ActionGuard.reportUnknownTemplate();
            return null;
        }
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // A template that is not a DivTemplate, or data that is not a JSONObject, fails here with
        // ClassCastException.
        return resolveTemplate(context, (DivTemplate) template, (JSONObject) data);
    }
}
