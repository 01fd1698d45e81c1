// Stand-in for DivKit's DivNinePatchBackground model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class NinePatchImage {
    public final Expression<android.net.Uri> imageUrl;
    public final AbsoluteEdgeInsets insets;

    public NinePatchImage(Expression<android.net.Uri> imageUrl, AbsoluteEdgeInsets insets) {
        this.imageUrl = imageUrl;
        this.insets = insets;
    }
}
