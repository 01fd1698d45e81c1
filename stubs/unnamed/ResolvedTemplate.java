// Stand-in for DivKit's a model with no fields (resolved from a DivTemplate) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class ResolvedTemplate {
}
