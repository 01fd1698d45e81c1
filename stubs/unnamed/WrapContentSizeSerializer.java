// Stand-in for DivKit's DivWrapContentSize serializer (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface WrapContentSizeSerializer {
    Object deserializeValue(ParsingContext context, JSONObject data);

    JSONObject serializeValue(ParsingContext context, Object value);
}
