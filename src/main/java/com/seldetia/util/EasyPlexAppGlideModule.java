/*
 * Configures Glide when it builds its instance. Cache sizes and the default decode format shrink
 * on low-RAM devices, and network image loads go through an OkHttp client with one interceptor.
 * applyOptions sets caches and defaults, registerComponents replaces the URL loader, and the
 * nested interceptor turns one kind of 404 into a success so the body is decoded as an image.
 */
package com.seldetia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import unnamed.IconIds;

public class EasyPlexAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide does not scan the manifest for further modules.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null system service is treated as not low-RAM.
        boolean lowRam = activityManager != null && activityManager.isLowRamDevice();

        // Calculate size once and use for both caches
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(lowRam ? 1.5F : 2.0F)
                .setBitmapPoolScreens(lowRam ? 1.0F : 2.0F)
                .build();

        // Memory cache
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        builder.setLogLevel(Log.ERROR);

        // Disk cache
        int diskCacheSize = lowRam ? 100 * 1024 * 1024 : 250 * 1024 * 1024;
        // The disk cache lives in the app's internal cache directory: 100 MiB (104,857,600 bytes)
        // on low-RAM devices, 250 MiB otherwise.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));

        // Default options
        RequestOptions defaultOptions = new RequestOptions()
                .format(lowRam ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(IconIds.iconId57)
                .error(IconIds.iconId57)
                .fallback(IconIds.iconId57);

        // RGB_565 on low-RAM devices uses 2 bytes per pixel instead of ARGB_8888's 4, giving up
        // alpha. One drawable serves as placeholder, error and null-model fallback.
        builder.setDefaultRequestOptions(defaultOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LiveTvImageInterceptor())
                .build();

        // Loads keyed by GlideUrl go through this client, so every one passes the interceptor
        // below.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }

    public static final class LiveTvImageInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // Only 404 responses that carry a body are examined; all others are returned
            // untouched.
            if (response.code() != 404 || response.body() == null) return response;

            String url = response.request().url().toString();
            String contentType = response.header("Content-Type", "");
            boolean isLiveTvImage = url != null &&
                    url.toLowerCase(Locale.US).contains("/api/livetv/image/");
            boolean isImage = contentType != null &&
                    contentType.toLowerCase(Locale.US).startsWith("image/");

            // A 404 whose URL contains /api/livetv/image/ (any case) and whose Content-Type starts
            // with image/ becomes 200 OK with the same headers and body. Glide then decodes the
            // returned image instead of treating the load as failed.
            return isLiveTvImage && isImage
                    ? response.newBuilder().code(200).message("OK").build()
                    : response;
        }
    }
}
