package unnamed;

public abstract class StringProvider implements Provider2 {

    /**
     * The cast throws if Settings2.currentId() yields something other than a String.
     */
    public static String getCurrentId() {
        return (String) CastUtils.nonNull(Settings2.currentId());
    }

}
