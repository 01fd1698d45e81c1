// Stand-in for DivKit's UrlValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class UriEntityTemplate implements EntityTemplate {
    public final Field<Expression<android.net.Uri>> value;

    public UriEntityTemplate(Field<Expression<android.net.Uri>> value) { this.value = value; }
}
