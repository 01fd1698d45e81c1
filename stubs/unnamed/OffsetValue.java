// Stand-in for DivKit's typed value (offset); Parser reads/writes it (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public final class OffsetValue {
    public interface Parser {
        JSONObject toJson(ParsingContext context, Object value);

        Object deserialize(ParsingContext context, JSONObject data);
    }
}
