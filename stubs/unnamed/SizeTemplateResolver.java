// Stand-in for DivKit's DivSize template resolver (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface SizeTemplateResolver {
    SizeValue resolveTemplate(ParsingContext context, SizeTemplate template, JSONObject data);
}
