// Stand-in for DivKit's DivTypedValue (the typed value of a set-variable action) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public abstract class TypedValue {
}
