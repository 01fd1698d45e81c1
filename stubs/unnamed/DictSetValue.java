// Stand-in for DivKit's DivActionDictSetValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class DictSetValue implements EntityTemplate {
    public final Field<Expression<String>> key;
    public final Field<Object> value;
    public final Field<Expression<String>> variableName;

    public DictSetValue(Field<Expression<String>> key, Field<Object> value, Field<Expression<String>> variableName) {
        this.key = key;
        this.value = value;
        this.variableName = variableName;
    }
}
