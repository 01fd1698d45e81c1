// Stand-in for DivKit's DivActionArraySetValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class ArraySetTemplate implements EntityTemplate {
    public final Field<Expression<Integer>> index;
    public final Field<Object> value;
    public final Field<Expression<String>> variableName;

    public ArraySetTemplate(Field<Expression<Integer>> index, Field<Object> value, Field<Expression<String>> variableName) {
        this.index = index;
        this.value = value;
        this.variableName = variableName;
    }
}
