/*
 * Gives the SDK a named subfolder of the app cache directory and a byte limit for it, derived from
 * the capacity of the volume that holds it.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.StatFs
import java.io.File

/**
 * Sizes the cache from the total size of the volume holding it, kept between 10 MB and 30 MB.
 */
object CacheSizeCalculator {

    private const val DEFAULT_CACHE_SIZE = 10L * 1024L * 1024L
    private const val RATIO_DENOMINATOR = 50
    private const val MAX_CACHE_SIZE = 30L * 1024L * 1024L

    fun getCacheDir(context: Context): File {
        return File(context.cacheDir, "zenvovel-cache")
    }

    fun calculateCacheSize(
        cacheDir: File,
        fallbackSize: Long = DEFAULT_CACHE_SIZE
    ): Long {
        val preferredSize = runCatching {
            val stats = StatFs(cacheDir.absolutePath)
            val totalBytes = stats.blockCountLong * stats.blockSizeLong
            totalBytes / RATIO_DENOMINATOR
        }.getOrDefault(fallbackSize)

        // For example, a 1 GiB volume gives 1073741824 / 50 = 21474836 bytes, which is kept as is,
        // while a fallbackSize below 10 MB is still raised to 10 MB.
        return preferredSize
            .coerceAtMost(MAX_CACHE_SIZE)
            .coerceAtLeast(DEFAULT_CACHE_SIZE)
    }
}
