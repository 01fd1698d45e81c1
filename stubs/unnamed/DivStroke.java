// Stand-in for DivKit's DivStroke, the entity a DivStrokeTemplate resolves to (DivKit is not served); the copied code names only the type.
package unnamed;

public class DivStroke {
}
