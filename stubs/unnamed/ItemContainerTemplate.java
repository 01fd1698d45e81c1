// Stand-in for DivKit's a collection-items template (id, items) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import java.util.List;

public final class ItemContainerTemplate {
    public static final class Value implements EntityTemplate {
        public final Field<String> id;
        public final Field<List<Object>> items;

        public Value(Field<String> id, Field<List<Object>> items) {
            this.id = id;
            this.items = items;
        }
    }
}
