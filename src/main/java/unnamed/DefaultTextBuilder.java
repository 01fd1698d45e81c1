/*
 * Declares an empty subclass of kotlin.text.d that adds no members.
 */
package unnamed;

public class DefaultTextBuilder extends kotlin.text.d {
}
