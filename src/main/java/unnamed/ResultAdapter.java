package unnamed;

public abstract class ResultAdapter implements dagger.internal.Provider {
    public static AdapterResult adapt(BaseProvider provider, BaseProvider provider2) {
        // The provided value goes through CastUtils.requireNonNull before the cast.
        return (AdapterResult) CastUtils.requireNonNull(AdapterModule.Companion.provide(provider, provider2));
    }
}
