package unnamed;

/**
 * Supplies the reels repository created by {@link ReelsModule}, checked for null.
 */
public abstract class ReelsRepositoryProvider implements dagger.internal.Factory {

    public static ReelsRepository provideRepository(
            ResultValue dao,
            ApiMapper apiMapper,
            AppExecutors appExecutors
    ) {
        // The repository from ReelsModule passes through ProvidesChecks.checkNotNull before it is
        // returned.
        return (ReelsRepository) dagger.internal.Preconditions.checkNotNull(ReelsModule.INSTANCE.createRepository(dao, apiMapper, appExecutors));
    }
}
