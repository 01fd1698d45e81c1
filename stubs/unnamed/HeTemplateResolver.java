// Stand-in for DivKit's typed action template resolver (Sierra kind of TypedTemplate) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface HeTemplateResolver {
    Object parseEntity(ParsingContext context, EntityTemplate template, JSONObject data);
}
