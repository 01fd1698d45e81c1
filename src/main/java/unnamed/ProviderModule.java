package unnamed;

public abstract class ProviderModule implements Provider2 {

    /**
     * Loads through Settings2 and passes the result through Preconditions3.checkNotNull.
     */
    public static StoreValue fromStore(StoreValueFactory storeValueFactory){
        return (StoreValue) Preconditions3.checkNotNull(
                Settings2.load(
                        storeValueFactory
                )
        );
    }
}
