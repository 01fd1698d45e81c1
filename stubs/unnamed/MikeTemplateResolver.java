// Stand-in for DivKit's typed action template resolver (Mike kind of TypedTemplate) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface MikeTemplateResolver {
    Object resolveTemplate(ParsingContext context, EntityTemplate template, JSONObject data);
}
