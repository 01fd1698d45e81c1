package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class RejectionHelper {
    /**
     * Always throws. The message is the two values' strings joined with no separator, e.g. "Task "
     * plus the task.
     */
    public static void throwRejected(Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(obj2);
        throw new RejectedExecutionException(sb.toString());
    }
}
