package unnamed;

/** Set once a security block (sniffer, tampering) has been shown; startup then goes no further. */
public final class StartupGuard {
    private static volatile boolean blocked;

    private StartupGuard() {}

    public static boolean isBlocked() {
        return blocked;
    }

    public static void block() {
        blocked = true;
    }
}
