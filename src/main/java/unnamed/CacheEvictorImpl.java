package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

/**
 * The player cache's evictor: drops the least recently used spans once the cache passes the
 * builder's size. The last constructor argument, the LRU evictor it delegates to, is optional
 * (Kotlin default: bit 4 of the mask builds it from the builder).
 */
public final class CacheEvictorImpl implements CacheEvictor {
    public final CacheKeyFactory keyProvider;
    public final LeastRecentlyUsedCacheEvictor delegate;

    public CacheEvictorImpl(CacheKeyFactory keyProvider, Builder builder, LeastRecentlyUsedCacheEvictor delegate) {
        this.keyProvider = keyProvider;
        this.delegate = delegate;
    }

    public CacheEvictorImpl(CacheKeyFactory keyProvider, Builder builder, LeastRecentlyUsedCacheEvictor delegate, int mask, Object marker) {
        this(keyProvider, builder, (mask & 4) != 0 ? new LeastRecentlyUsedCacheEvictor(builder.maxBytes) : delegate);
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return delegate.requiresCacheSpanTouches();
    }

    @Override
    public void onCacheInitialized() {
        delegate.onCacheInitialized();
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        delegate.onStartFile(cache, key, position, length);
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        delegate.onSpanAdded(cache, span);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        delegate.onSpanRemoved(cache, span);
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        delegate.onSpanTouched(cache, oldSpan, newSpan);
    }

    /** The cache's size limit, 100 MB unless set. */
    public static final class Builder {
        public long maxBytes = 100L * 1024 * 1024;

        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }
    }
}
