// Stand-in for DivKit's DivActionHideTooltip model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class HideTooltip {
    public final Expression<String> id;

    public HideTooltip(Expression<String> id) { this.id = id; }
}
