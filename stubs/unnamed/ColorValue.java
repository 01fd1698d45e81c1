// Stand-in for Lottie's AnimatableGradientColorValue, not in the first commit; only the members the copied code calls.
// The DivKit copy (ColorTemplateResolver) also builds one under this name from a color expression (DivKit's ColorValue).
package unnamed;

import com.yandex.div.json.expressions.Expression;

public class ColorValue {
    public final Expression<Integer> value;

    public ColorValue() { this(null); }

    public ColorValue(Expression<Integer> value) { this.value = value; }
}
