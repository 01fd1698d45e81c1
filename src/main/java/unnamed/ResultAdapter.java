package unnamed;

public abstract class ResultAdapter implements Provider2 {
    public static AdapterResult adapt(BaseProvider provider, BaseProvider provider2) {
        // The provided value goes through CastUtils.requireNonNull before the cast.
        return (AdapterResult) CastUtils.requireNonNull(AdapterModule.Companion.provide(provider, provider2));
    }
}
