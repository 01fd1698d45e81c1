/*
 * Turns a parsed container template plus its JSON data into a container value for the div parsing
 * framework. The generic resolve entry point casts its arguments and delegates to parseTemplate.
 * parseTemplate resolves the id field and an optional items list. The item template resolver and
 * entity parser for the list come from the injected parser component.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ContainerTemplateResolver implements TemplateResolver {

    public final JsonParserComponent dependencies;

    public ContainerTemplateResolver(JsonParserComponent dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Each field is resolved from the template's field together with the matching key in data:
     * "id" and "items".
     */
    public ItemContainer.Value parseTemplate(ParsingContext context, ItemContainerTemplate.Value template, JSONObject data) {
        return new ItemContainer.Value(
                (String) JsonFieldResolver.resolve(context, template.id, data, "id"),
                JsonFieldResolver.resolveOptionalList(context, template.items, data, "items", dependencies.itemTemplateResolver(), dependencies.itemEntityParser()));
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // The casts throw ClassCastException if the template is not a container template or the
        // data is not a JSONObject.
        return parseTemplate(context, (ItemContainerTemplate.Value) template, (JSONObject) data);
    }
}
