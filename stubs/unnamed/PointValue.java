// Stand-in for DivKit's DivPoint model (x, y) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class PointValue {
    public final Expression2 x;
    public final Expression2 y;

    public PointValue(Expression2 x, Expression2 y) {
        this.x = x;
        this.y = y;
    }
}
