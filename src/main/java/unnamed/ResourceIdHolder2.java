package unnamed;

/**
 * Holder for a layout resource ID.
 */
public abstract class ResourceIdHolder2 {
    /**
     * Raw layout resource ID that must stay in step with the app's generated resources.
     */
    public static int resId = 2131558755;
}
