// Stand-in for DivKit's StrValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

public final class TextValueTemplate {
    public static final class Item implements EntityTemplate {
        public final Field<Expression<String>> text;
        public final Field<Expression<String>> value;

        public Item(Field<Expression<String>> text, Field<Expression<String>> value) {
            this.text = text;
            this.value = value;
        }
    }
}
