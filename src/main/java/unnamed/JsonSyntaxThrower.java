/*
 * Builds a message by appending three values to a prefix with no separators, then always throws
 * Gson's JsonSyntaxException, so a call never returns normally.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

/**
 * Shared throw logic for JsonSyntaxException.
 */
public final class JsonSyntaxThrower {
    public static void throwSyntaxError(String messagePrefix, int outerLineNum, Object innerLineNum, Object innermostLineNum) {
        StringBuilder b = new StringBuilder(messagePrefix);
        // Example: prefix "at ", 3, 4 and 5 give "at 345".
        b.append(outerLineNum);
        b.append(innerLineNum);
        b.append(innermostLineNum);
        String message = b.toString();

        throw new JsonSyntaxException(message);
    }
}
