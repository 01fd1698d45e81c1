package unnamed;

public final class IllegalStateThrower {

    /**
     * Throws an {@link IllegalStateException} whose message is the four parts appended in order.
     */
    public static void throwIllegalState(int initialCapacity, Object string1, Object string2, Object string3, Object string4) {
        // initialCapacity only presizes the builder and does not change the message. This method
        // never returns normally.
        throw new IllegalStateException(new StringBuilder(initialCapacity)
                .append(string1)
                .append(string2)
                .append(string3)
                .append(string4)
                .toString());
    }
}
