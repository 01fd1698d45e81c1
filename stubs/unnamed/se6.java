// Stand-in for DivKit's obfuscated DivText.Range-like templates (action, actions, text) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import java.util.List;

public final class se6 {
    public static final class c implements EntityTemplate {
        public final Field<Object> a_4;
        public final Field<List<Object>> b;
        public final Field<Expression<String>> c_4;

        public c(Field<Object> a_4, Field<List<Object>> b, Field<Expression<String>> c_4) {
            this.a_4 = a_4;
            this.b = b;
            this.c_4 = c_4;
        }
    }
}
