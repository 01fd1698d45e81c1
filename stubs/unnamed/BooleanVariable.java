// Stand-in for DivKit's BoolVariable model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class BooleanVariable {
    public final String name;
    public final Expression<Boolean> value;

    public BooleanVariable(String name, Expression<Boolean> value) {
        this.name = name;
        this.value = value;
    }
}
