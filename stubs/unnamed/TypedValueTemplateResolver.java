// Stand-in for DivKit's DivTypedValue template resolver (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface TypedValueTemplateResolver {
    TypedValue resolve(ParsingContext context, TypedValueTemplate template, JSONObject data);
}
