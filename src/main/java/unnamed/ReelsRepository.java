package unnamed;

/**
 * The reels data source that ReelsModule builds for injection: the local store, the mapper of API
 * answers and the executors it runs on. The feed itself is read through ApiService by
 * ReelsViewModel; nothing reads this repository yet.
 */
public class ReelsRepository {
    public final ResultValue dao;
    public final ApiMapper apiMapper;
    public final AppExecutors appExecutors;

    public ReelsRepository(ResultValue dao, ApiMapper apiMapper, AppExecutors appExecutors) {
        this.dao = dao;
        this.apiMapper = apiMapper;
        this.appExecutors = appExecutors;
    }
}
