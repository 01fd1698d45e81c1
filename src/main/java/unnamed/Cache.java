package unnamed;

/**
 * The in-memory page cache AnimeRepository2 is built with (RepositoryFactory2): a MemoryCache.
 */
public class Cache extends MemoryCache {
}
