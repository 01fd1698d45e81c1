// Stand-in for DivKit's DivActionArraySetValue model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class ArraySet {
    public final Expression<Integer> index;
    public final Object value;
    public final Expression<String> variableName;

    public ArraySet(Expression<Integer> index, Object value, Expression<String> variableName) {
        this.index = index;
        this.value = value;
        this.variableName = variableName;
    }
}
