// Stand-in for DivKit's DictValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class DictTemplate implements EntityTemplate {
    public final Field<Expression<org.json.JSONObject>> parent;

    public DictTemplate(Field<Expression<org.json.JSONObject>> parent) { this.parent = parent; }
}
