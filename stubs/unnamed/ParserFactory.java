// Stand-in for DivKit's default template parser holder; Resolver resolves its templates (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public final class ParserFactory {
    public interface Resolver {
        Object resolve(ParsingContext context, EntityTemplate template, JSONObject data);
    }
}
