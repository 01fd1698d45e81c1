// Stand-in for DivKit's a toggle action template (id, multiple) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class ToggleTemplate implements EntityTemplate {
    public final Field<Expression<String>> id;
    public final Field<Expression<Boolean>> multiple;

    public ToggleTemplate(Field<Expression<String>> id, Field<Expression<Boolean>> multiple) {
        this.id = id;
        this.multiple = multiple;
    }
}
