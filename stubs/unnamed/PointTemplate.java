// Stand-in for DivKit's DivPointTemplate (x, y) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

public final class PointTemplate implements EntityTemplate {
    public final Field<Object> x;
    public final Field<Object> y;

    public PointTemplate(Field<Object> x, Field<Object> y) {
        this.x = x;
        this.y = y;
    }
}
