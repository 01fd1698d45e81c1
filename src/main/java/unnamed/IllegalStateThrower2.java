package unnamed;

/**
 * Shared throw for IllegalStateException with a message built from a prefix
 * and three appended values.
 */
public final class IllegalStateThrower2 {
    /**
     * Always throws. Values are appended with no separator, so put any spacing in the prefix.
     */
    public static void throwIllegalState(String messagePrefix, Object field, Object slot, Object job) {
        StringBuilder b = new StringBuilder(messagePrefix);
        b.append(field);
        b.append(slot);
        b.append(job);
        throw new IllegalStateException(b.toString());
    }
}
