package unnamed;

/**
 * Supplies the reels repository created by {@link ReelsModule}, checked for null.
 */
public abstract class ReelsRepositoryProvider implements ProviderFactory {

    public static ReelsRepository provideRepository(
            ResultValue dao,
            ApiMapper apiMapper,
            AppExecutors appExecutors
    ) {
        // The repository from ReelsModule passes through ProvidesChecks.checkNotNull before it is
        // returned.
        return (ReelsRepository) ProvidesChecks.checkNotNull(ReelsModule.INSTANCE.createRepository(dao, apiMapper, appExecutors));
    }
}
