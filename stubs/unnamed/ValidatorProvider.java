// Stand-in for DivKit's template validator (DivKit is not served); the copied code only creates one.
package unnamed;

public class ValidatorProvider {
}
