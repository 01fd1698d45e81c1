// Stand-in for DivKit's an action template (id, params) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

public final class ActionTemplate implements EntityTemplate {
    public final Field<String> idField;
    public final Field<org.json.JSONObject> paramsField;

    public ActionTemplate(Field<String> idField, Field<org.json.JSONObject> paramsField) {
        this.idField = idField;
        this.paramsField = paramsField;
    }
}
