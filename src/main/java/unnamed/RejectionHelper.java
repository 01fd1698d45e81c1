/*
 * Concatenates prefix and value into a message and always throws RejectedExecutionException with
 * it, so it never returns normally.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class RejectionHelper {
    public static void throwRejected(Object prefix, Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        throw new RejectedExecutionException(sb.toString());
    }
}
