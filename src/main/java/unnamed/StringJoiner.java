/*
 * Joins the elements with the delimiter between each pair. E.g. "-" and [a, b, c] give "a-b-c",
 * and an empty array gives "".
 */
package unnamed;

public abstract class StringJoiner {
    public static String join(CharSequence delimiter, CharSequence[] elements) {

        if (delimiter == null) {
            // f7r.a receives the parameter name; if it returns, join yields null.
            f7r.a("delimiter");

            return null;
        }
        StringBuilder buffer = new StringBuilder();
        if (elements.length > 0) {
            buffer.append(elements[0]);
            for (int i = 1; i < elements.length; i++) {
                buffer.append(delimiter);
                buffer.append(elements[i]);
            }
        }
        return buffer.toString();
    }
}
