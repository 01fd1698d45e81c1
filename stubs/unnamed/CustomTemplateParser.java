// Stand-in for DivKit's DivCustom template resolver (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface CustomTemplateParser {
    Object resolve(ParsingContext context, EntityTemplate template, JSONObject data);
}
