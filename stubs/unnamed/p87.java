// Stand-in for DivKit's obfuscated DivWrapContentSize model (constrained, max_size, min_size) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.json.expressions.Expression;

public final class p87 {
    public final Expression<Boolean> a_4;
    public final Object b;
    public final Object c;

    public p87(Expression<Boolean> a_4, Object b, Object c) {
        this.a_4 = a_4;
        this.b = b;
        this.c = c;
    }
}
