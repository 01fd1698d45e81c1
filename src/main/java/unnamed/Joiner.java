/*
 * Joins elements with the delimiter between each pair and casts every element to CharSequence; an
 * empty iterable gives an empty string.
 */
package unnamed;

import java.util.Iterator;

public abstract class Joiner {
    public static String join(CharSequence delimiter, Iterable elements) {
        // A null delimiter goes to throwParameterIsNull instead of being joined.
        if (delimiter != null) {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = elements.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    // An element that is not a CharSequence throws ClassCastException here.
                    sb.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    sb.append(delimiter);
                }
            }
            return sb.toString();
        }
        Validation.throwParameterIsNull("delimiter");
        return null;
    }
}
