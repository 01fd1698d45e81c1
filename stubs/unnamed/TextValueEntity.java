// Stand-in for DivKit's StrValue model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class TextValueEntity {
    public static final class Item {
        public final Expression<String> text;
        public final Expression<String> value;

        public Item(Expression<String> text, Expression<String> value) {
            this.text = text;
            this.value = value;
        }
    }
}
