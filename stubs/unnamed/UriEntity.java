// Stand-in for DivKit's UrlValue model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class UriEntity {
    public final Expression<android.net.Uri> value;

    public UriEntity(Expression<android.net.Uri> value) { this.value = value; }
}
