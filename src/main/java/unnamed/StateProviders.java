package unnamed;

public abstract class StateProviders {

    /**
     * Both holders are created once, when the class loads, and every getter call returns the same
     * instance.
     */
    public static final StoreHolder firstProvider =
            StoreFactory.createDefault(null, StateProviders::createInitialState, 1, null);

    public static final StoreHolder secondProvider =
            StoreFactory.createDefault(null, StateProviders::createFallbackState, 1, null);

    public static ProvidedState createInitialState() {
        return null;
    }

    public static ProvidedState createFallbackState() {
        return null;
    }


    public static StoreHolder getFirstProvider() {
        return firstProvider;
    }

    public static StoreHolder getSecondProvider() {
        return secondProvider;
    }
}
