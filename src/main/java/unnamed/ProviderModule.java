package unnamed;

public abstract class ProviderModule implements dagger.internal.Provider {

    /**
     * Loads through Settings2 and passes the result through dagger.internal.Preconditions.checkNotNull.
     */
    public static StoreValue fromStore(StoreValueFactory storeValueFactory){
        return (StoreValue) dagger.internal.Preconditions.checkNotNull(
                Settings2.load(
                        storeValueFactory
                )
        );
    }
}
