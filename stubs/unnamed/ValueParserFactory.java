// Stand-in for DivKit's value template parser holder; Resolver resolves its templates (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public final class ValueParserFactory {
    public interface Resolver {
        Object resolve(ParsingContext context, EntityTemplate template, JSONObject data);
    }
}
