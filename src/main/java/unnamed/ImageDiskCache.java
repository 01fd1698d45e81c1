package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
    public ImageDiskCache(Context context) {
        // 262144000 bytes is 250 × 1024 × 1024, i.e. 250 MiB.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCache(Context context, long j) {
        this(context, "image_manager_disk_cache", j);
    }

    public ImageDiskCache(Context context, String str, long j) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // Resolved each time getCacheDirectory runs, not at construction. There is no directory
                // when the context has no cache dir.
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                // A null name puts the cache directly in the cache dir.
                return str != null ? new File(cacheDir, str) : cacheDir;
            }
        }, j);
    }
}
