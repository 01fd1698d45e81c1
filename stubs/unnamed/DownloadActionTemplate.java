// Stand-in for DivKit's DivActionDownloadTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import java.util.List;

public final class DownloadActionTemplate implements EntityTemplate {
    public final Field<List<Object>> onFailActions;
    public final Field<List<Object>> onSuccessActions;
    public final Field<Expression<android.net.Uri>> url;

    public DownloadActionTemplate(Field<List<Object>> onFailActions, Field<List<Object>> onSuccessActions, Field<Expression<android.net.Uri>> url) {
        this.onFailActions = onFailActions;
        this.onSuccessActions = onSuccessActions;
        this.url = url;
    }
}
