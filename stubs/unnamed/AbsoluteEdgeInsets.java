// Stand-in for DivKit's DivAbsoluteEdgeInsets model (its fields are read by its own parser, not by the copied code) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public class AbsoluteEdgeInsets {
}
