// Stand-in for DivKit's DivActionArrayRemoveValue model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class ArrayRemoveValueExpression {
    public final Expression<Integer> index;
    public final Expression<String> variableName;

    public ArrayRemoveValueExpression(Expression<Integer> index, Expression<String> variableName) {
        this.index = index;
        this.variableName = variableName;
    }
}
