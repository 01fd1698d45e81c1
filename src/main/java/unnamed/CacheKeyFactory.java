package unnamed;

/** Hands out the cache-key factory the player's cache and its evictor share (ExoPlayer's default: the URI, or the request's custom key). */
public final class CacheKeyFactory {
    public final com.google.android.exoplayer2.upstream.cache.CacheKeyFactory keyProvider;

    public CacheKeyFactory() {
        this(com.google.android.exoplayer2.upstream.cache.CacheKeyFactory.DEFAULT);
    }

    public CacheKeyFactory(com.google.android.exoplayer2.upstream.cache.CacheKeyFactory keyProvider) {
        this.keyProvider = keyProvider;
    }

    public com.google.android.exoplayer2.upstream.cache.CacheKeyFactory getKeyProvider() {
        return keyProvider;
    }
}
