// Stand-in for DivKit's DivDimension model, a point coordinate (its fields are read by its own parser) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public class Expression2 {
}
