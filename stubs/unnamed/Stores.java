// Stand-in for the holder of DefaultHolder's default composition-local value (renamed Stripe internal): the empty one.
package unnamed;

public final class Stores {
    public static final Store defaultStore = EmptyStore.INSTANCE;

    private Stores() {}
}
