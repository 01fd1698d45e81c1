// Stand-in for DivKit's DictValue model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class DictValue {
    public final Expression<org.json.JSONObject> value;

    public DictValue(Expression<org.json.JSONObject> value) { this.value = value; }
}
