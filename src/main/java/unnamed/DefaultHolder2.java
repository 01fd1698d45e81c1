package unnamed;

/**
 * Holds a single shared default instance created once at class load.
 */
public abstract class DefaultHolder2 {
    /**
     * Created once during class initialization, so all callers share this instance.
     */
    public static final DefaultService defaultInstance =
            DefaultServiceFactory.create();

    public static final DefaultService getDefaultInstance() {
        return defaultInstance;
    }
}
