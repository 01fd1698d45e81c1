// Stand-in for DivKit's obfuscated text value model (DivText-like, value expression) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class p84 {
    public final Expression<String> a_4;

    public p84(Expression<String> a_4) { this.a_4 = a_4; }
}
