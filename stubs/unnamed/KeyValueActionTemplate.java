// Stand-in for DivKit's a set-stored-value action template (key, value, variable_name) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class KeyValueActionTemplate implements EntityTemplate {
    public final Field<Expression<String>> key;
    public final Field<Object> value;
    public final Field<Expression<String>> variableName;

    public KeyValueActionTemplate(Field<Expression<String>> key, Field<Object> value, Field<Expression<String>> variableName) {
        this.key = key;
        this.value = value;
        this.variableName = variableName;
    }
}
