// Stand-in for DivKit's BoolVariableTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class BooleanVariableTemplate implements EntityTemplate {
    public final Field<String> name;
    public final Field<Expression<Boolean>> value;

    public BooleanVariableTemplate(Field<String> name, Field<Expression<Boolean>> value) {
        this.name = name;
        this.value = value;
    }
}
