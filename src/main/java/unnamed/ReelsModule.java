package unnamed;

/** Dagger module of the reels repository (a Kotlin object: one INSTANCE). */
public final class ReelsModule {
    public static final ReelsModule INSTANCE = new ReelsModule();

    private ReelsModule() {
    }

    public ReelsRepository createRepository(ResultValue dao, ApiMapper apiMapper, AppExecutors appExecutors) {
        return new ReelsRepository(dao, apiMapper, appExecutors);
    }
}
