package unnamed;

public abstract class Scopes {
    /**
     * Created once, when the class is initialized, with createScope as the factory.
     */
    public static final StoreHolder defaultScope = StoreFactory.create(
            null,
            Scopes::createScope,
            1,
            null
    );

    public static Scope createScope() {
        return new DefaultScope();
    }

    public static final StoreHolder getDefaultScope() {
        return defaultScope;
    }
}
