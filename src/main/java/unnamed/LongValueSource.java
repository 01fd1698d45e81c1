/*
 * Supplies a long through getValue, and as the only abstract method it lets a lambda implement the
 * interface.
 */
package unnamed;

public interface LongValueSource {
	long getValue();
}
