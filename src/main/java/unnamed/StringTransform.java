/*
 * A single-method contract that maps a string and an int to a string.
 */
package unnamed;

public interface StringTransform {
    String transform(String str, int i);
}
