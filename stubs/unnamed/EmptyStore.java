// Stand-in for the empty default value of LazyHolder's composition local (renamed Stripe internal).
package unnamed;

public final class EmptyStore implements Store {
    public static final EmptyStore INSTANCE = new EmptyStore();

    private EmptyStore() {}
}
