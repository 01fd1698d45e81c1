// Stand-in for DivKit's IntegerValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class IntegerTemplate implements EntityTemplate {
    public final Field<Expression<Integer>> value;

    public IntegerTemplate(Field<Expression<Integer>> value) { this.value = value; }
}
