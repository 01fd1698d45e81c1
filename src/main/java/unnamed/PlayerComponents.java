/*
 * Static factories for the ExoPlayer parts used for playback and downloads: load control, database
 * provider, download manager, scheduler, media source factory, disk cache and cache-backed data
 * source factory. It also sets up process-wide cookies and returns cache subdirectories. Each
 * $default variant reads a bit mask, substitutes fixed defaults for the flagged arguments and
 * calls the plain factory. The download manager and the cache data source factory both take a
 * Cache from outside, which lets downloads and playback share one cache.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.DefaultDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class PlayerComponents {
    public static final LoadControl createLoadControl(int minBufferMs, int maxBufferMs) {
        // minBufferMs also serves as both playback-start thresholds, so playback starts or resumes
        // once the minimum buffer is filled. The builder rejects a minBufferMs above maxBufferMs.
        return new DefaultLoadControl.Builder().setBufferDurationsMs(minBufferMs, maxBufferMs, minBufferMs, minBufferMs).build();
    }

    public static LoadControl createLoadControl$default(int minBufferMs, int maxBufferMs, int mask, Object marker) {
        // Bit 1 defaults the minimum to 500 ms and bit 2 the maximum to 50000 ms, so mask 3 gives
        // a 500 to 50000 ms window.
        return createLoadControl((mask & 1) != 0 ? 500 : minBufferMs, (mask & 2) != 0 ? 50000 : maxBufferMs);
    }

    public static final DatabaseProvider createDatabaseProvider(Context context) {
        return new DefaultDatabaseProvider(new DatabaseOpenHelper(context, null, null, 0, 14, null));
    }

    public static final DownloadManager createDownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache, HttpDataSource.Factory factory, DownloadManager.Listener listener, int downloadThreads, int maxParallelDownloads) {
        // Creates a new fixed pool on each call, which throws IllegalArgumentException when
        // downloadThreads is not positive. The pool is handed only to the DownloadManager and is
        // not shut down here.
        Executor newFixedThreadPool = Executors.newFixedThreadPool(downloadThreads);
        DownloadManager downloadManager = new DownloadManager(context, databaseProvider, cache, factory, newFixedThreadPool);
        downloadManager.setMaxParallelDownloads(maxParallelDownloads);
        downloadManager.addListener(listener);
        return downloadManager;
    }

    public static DownloadManager createDownloadManager$default(Context context, DatabaseProvider databaseProvider, Cache cache, HttpDataSource.Factory factory, DownloadManager.Listener listener, int downloadThreads, int maxParallelDownloads, int mask, Object marker) {
        // Bit 32 defaults to 2 download threads and bit 64 to one parallel download.
        return createDownloadManager(context, databaseProvider, cache, factory, listener, (mask & 32) != 0 ? 2 : downloadThreads, (mask & 64) != 0 ? 1 : maxParallelDownloads);
    }

    public static final Scheduler createScheduler(Context context, int jobId) {
        // Returns null below API 21, so callers must accept a missing scheduler.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(context, jobId) : null;
    }

    public static Scheduler createScheduler$default(Context context, int jobId, int mask, Object marker) {
        // Bit 2 sets job id 1.
        if ((mask & 2) != 0) {
            jobId = 1;
        }
        return createScheduler(context, jobId);
    }

    public static final MediaSource.Factory createMediaSourceFactory(DataSource.Factory factory) {
        return new DefaultMediaSourceFactory(factory);
    }

    public static final Cache createSimpleCache(CacheRoot cacheRoot, DatabaseProvider databaseProvider, CacheKeyFactory cacheKeyFactory, CacheEvictorImpl.Builder builder, CacheEvictor cacheEvictor) {
        // Only the directory, evictor and database provider reach SimpleCache; cacheKeyFactory and
        // builder matter only when the $default variant builds the evictor from them. SimpleCache
        // allows one instance per directory at a time, so a second call on the same root fails
        // while an earlier cache is still unreleased.
        return new SimpleCache(cacheRoot.getDirectory(), cacheEvictor, databaseProvider);
    }

    public static Cache createSimpleCache$default(CacheRoot cacheRoot, DatabaseProvider databaseProvider, CacheKeyFactory cacheKeyFactory, CacheEvictorImpl.Builder builder, CacheEvictor cacheEvictor, int mask, Object marker) {
        if ((mask & 16) != 0) {
            // Bit 16 builds a CacheEvictorImpl from the key factory's provider and the builder.
            cacheEvictor = new CacheEvictorImpl(cacheKeyFactory.getKeyProvider(), builder, null, 4, null);
        }
        return createSimpleCache(cacheRoot, databaseProvider, cacheKeyFactory, builder, cacheEvictor);
    }

    public static final CacheDataSource.Factory createCacheDataSourceFactory(Cache cache, HttpDataSource.Factory factory) {
        // A null write sink factory makes the cache read-only here: hits come from the cache, and
        // misses go upstream without being stored.
        return new CacheDataSource.Factory().setCache(cache)
                .setUpstreamDataSourceFactory(factory).setCacheWriteDataSinkFactory(null);
    }

    public static final void enableCookies() {
        // Replaces the JVM-wide default handler with a new in-memory store on each call, so
        // cookies gathered before a repeat call are dropped. ACCEPT_ORIGINAL_SERVER rejects
        // cookies whose domain does not match the responding host.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);
    }

    public static final File getDownloadDirectory(Context context) {
        File absolutePath = new CacheDirectories(context.getCacheDir()).downloads;
        return absolutePath;
    }

    public static final File getCacheDirectory(Context context) {
        File absolutePath = new CacheDirectories(context.getCacheDir()).player;
        return absolutePath;
    }
}
