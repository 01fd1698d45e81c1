package unnamed;

/** Whether a country restriction was met in this run; the restriction screen clears it on leaving. */
public final class CountryRestrictionState {
    private static volatile boolean restricted;

    private CountryRestrictionState() {}

    public static void reset() {
        restricted = false;
    }
}
