package unnamed;

public abstract class LazyHolder
{
    public static final StoreHolder lazyValue;
    
    public static Store defaultInstance() {
        return EmptyStore.INSTANCE;
    }
    
    public static final StoreHolder getLazyValue() {
        return LazyHolder.lazyValue;
    }
    
    static {
        // The default supplier yields the shared EmptyStore; the holder is built once at class
        // load.
        lazyValue = StoreFactory.create(LazyHolder::defaultInstance);
    }
}
