// Stand-in for DivKit's NumberVariable model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class NumberVariable {
    public final String name;
    public final Expression<Double> value;

    public NumberVariable(String name, Expression<Double> value) {
        this.name = name;
        this.value = value;
    }
}
