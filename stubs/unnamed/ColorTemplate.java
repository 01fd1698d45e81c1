// Stand-in for DivKit's ColorValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class ColorTemplate implements EntityTemplate {
    public final Field<Expression<Integer>> parent;

    public ColorTemplate(Field<Expression<Integer>> parent) { this.parent = parent; }
}
