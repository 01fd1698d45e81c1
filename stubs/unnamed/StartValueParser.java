// Stand-in for DivKit's typed value parser (start) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface StartValueParser {
    JSONObject toJson(ParsingContext context, Object value);

    Object deserialize(ParsingContext context, JSONObject data);
}
