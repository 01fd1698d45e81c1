// Stand-in for an obfuscated DivKit parser holder; e is its template resolver (DivKit is not served).
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import org.json.JSONObject;

public final class fv6 {
    public interface e {
        Object a(ParsingContext context, EntityTemplate template, JSONObject data);
    }
}
