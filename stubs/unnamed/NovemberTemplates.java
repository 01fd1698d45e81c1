// Stand-in for DivKit's typed action template parsers (November kind of TypedTemplate); Resolver resolves its templates (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public final class NovemberTemplates {
    public interface Resolver {
        Object resolveTemplate(ParsingContext context, EntityTemplate template, JSONObject data);
    }
}
