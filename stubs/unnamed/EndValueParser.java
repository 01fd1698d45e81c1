// Stand-in for DivKit's typed value parser (end) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface EndValueParser {
    JSONObject toJson(ParsingContext context, Object value);

    Object deserialize(ParsingContext context, JSONObject data);
}
