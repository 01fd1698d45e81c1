package unnamed;

/** Throws an {@link IllegalStateException} whose message is built from the given parts. */
public final class IllegalStates {

    /**
     * Never returns normally. The message is the six parts joined with no separators, and a null
     * part appears as "null".
     */
    public static void fail(String base, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        throw new IllegalStateException(
                new StringBuilder(base)
                        .append(second)
                        .append(third)
                        .append(fourth)
                        .append(fifth)
                        .append(sixth)
                        .toString());
    }

}
