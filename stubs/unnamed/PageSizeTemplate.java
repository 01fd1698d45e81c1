// Stand-in for DivKit's DivPageSizeTemplate (percentage page width) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

public final class PageSizeTemplate implements EntityTemplate {
    public final Field<Object> pageWidth;

    public PageSizeTemplate(Field<Object> pageWidth) { this.pageWidth = pageWidth; }
}
