// Stand-in for DivKit's a toggle action model (id, multiple) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class ToggleEntity {
    public final Expression<String> id;
    public final Expression<Boolean> multiple;

    public ToggleEntity(Expression<String> id, Expression<Boolean> multiple) {
        this.id = id;
        this.multiple = multiple;
    }
}
