// Stand-in for DivKit's a set-stored-value action model (key, value, variable_name) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class KeyValueAction {
    public final Expression<String> key;
    public final TypedValue value;
    public final Expression<String> variableName;

    public KeyValueAction(Expression<String> key, TypedValue value, Expression<String> variableName) {
        this.key = key;
        this.value = value;
        this.variableName = variableName;
    }
}
