// Stand-in for an obfuscated DivKit template resolver (DivKit is not served).
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public interface nv6 {
    Object a(ParsingContext context, EntityTemplate template, JSONObject data);
}
