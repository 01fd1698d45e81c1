// Stand-in for DivKit's DivText templates (the text block: actions, images, ranges, text) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import java.util.List;

public final class TextBlockTemplate {
    public static final class Entity implements EntityTemplate {
        public final Field<List<Object>> actions;
        public final Field<List<Object>> images;
        public final Field<List<Object>> ranges;
        public final Field<Expression<String>> text;

        public Entity(Field<List<Object>> actions, Field<List<Object>> images, Field<List<Object>> ranges, Field<Expression<String>> text) {
            this.actions = actions;
            this.images = images;
            this.ranges = ranges;
            this.text = text;
        }
    }
}
