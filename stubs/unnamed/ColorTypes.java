// Stand-in for DivKit's color value models (DivColorValue) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class ColorTypes {
    public static final class ColorValue {
        public final Expression<Integer> color;

        public ColorValue(Expression<Integer> color) { this.color = color; }
    }
}
