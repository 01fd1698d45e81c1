/*
 * Throws IndexOutOfBoundsException whose message joins type, index, collection and size without
 * separators.
 */
package unnamed;

public final class IndexCheck {

    public static void throwIndexOutOfBounds(String type, int index, Object collection, int size) {
        String message = new StringBuilder(type).append(index).append(collection).append(size).toString();
        throw new IndexOutOfBoundsException(message);
    }
}
