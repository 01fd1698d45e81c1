package unnamed;

/** The stream-host resolver facade; here only its configuration from the app settings. */
public final class CastDialogs {
    public static volatile String configuration;

    private CastDialogs() {}

    public static void configure(String settingsJson) {
        configuration = settingsJson;
    }
}
