package unnamed;

/** A source of values that ProviderAdapter wraps as a dagger Provider. */
public interface SourceProvider {
    Object get();
}
