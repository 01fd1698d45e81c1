/*
 * Resolves a typeface from an ordered list of font sources and returns a pair: the fonts still to
 * be loaded asynchronously, and the typeface. Blocking and optional-local sources are looked up in
 * the cache under its lock and loaded synchronously on a miss. Async sources are only read from
 * the cache, and they are queued when absent. The first usable typeface goes through
 * TypefaceSynthesizer with the request's weight, style and synthesis. If none is found, the
 * fallback's result is returned.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class FontLoader2 {
    public static final Pair loadFirstAvailable(List list, TypefaceQuery request, TypefaceCache cache, FontLoader loader, Function1 fallback) {
        return findFirstAvailable(list, request, cache, loader, fallback);
    }

    public static final Pair findFirstAvailable(List list, TypefaceQuery request, TypefaceCache cache, FontLoader loader, Function1 fallback) {
        int size = list.size();
        // fonts that must be loaded asynchronously
        List pending = null;
        for (int i = 0; i < size; i++) {
            FontSource font = (FontSource) list.get(i);
            int strategy = font.getLoadingStrategy();
            LoadingStrategy.Companion strategies = LoadingStrategy.Companion;
            // A blocking source always ends the search, so sources after it are never tried, even
            // when it fails.
            if (LoadingStrategy.matches(strategy, strategies.getBlocking())) {
                SyncLock lock = TypefaceCache.getLock(cache);
                Object typeface;
                blockingLoad: {
                    // The lock covers only the cache lookup, and loading happens outside it, so
                    // two threads may load and store the same key.
                    synchronized (lock) {
                        TypefaceCache.Key key = new TypefaceCache.Key(font, loader.getCacheKey());
                        TypefaceCache.CachedResult cached = (TypefaceCache.CachedResult) TypefaceCache.getResultCache(cache).get(key);
                        if (cached == null) {
                            // The result cache is checked before the permanent cache.
                            cached = (TypefaceCache.CachedResult) TypefaceCache.getPermanentCache(cache).lookup(key);
                        }
                        if (cached != null) {
                            typeface = cached.getResult();
                            break blockingLoad;
                        }
                    }
                    try {
                        typeface = loader.loadBlocking(font);
                    } catch (Exception e) {
                        // A blocking load that throws uses the fallback's value, and that value is
                        // stored in the cache for this font.
                        typeface = fallback.invoke(request);
                    }
                    TypefaceCache.putWithDefaults(cache, font, loader, typeface, false, 8, null);
                }
                // A null typeface, from the cache or the loader, also falls back.
                Object result = typeface == null ? fallback.invoke(request) : typeface;
                return TuplesKt.to(pending, TypefaceSynthesizer.synthesize(request.getWeight(), result, font, request.getStyle(), request.getSynthesis()));
            }
            if (LoadingStrategy.matches(strategy, strategies.getOptionalLocal())) {
                SyncLock lock = TypefaceCache.getLock(cache);
                Object typeface;
                optionalLoad: {
                    synchronized (lock) {
                        TypefaceCache.Key key = new TypefaceCache.Key(font, loader.getCacheKey());
                        TypefaceCache.CachedResult cached = (TypefaceCache.CachedResult) TypefaceCache.getResultCache(cache).get(key);
                        if (cached == null) {
                            cached = (TypefaceCache.CachedResult) TypefaceCache.getPermanentCache(cache).lookup(key);
                        }
                        if (cached != null) {
                            typeface = cached.getResult();
                            break optionalLoad;
                        }
                    }
                    try {
                        typeface = Result.b(loader.loadBlocking(font));
                    } catch (Throwable e) {
                        typeface = Result.b(kotlin.b.a(e));
                    }
                    // a failed optional load is cached as null
                    if (Result.i(typeface)) {
                        typeface = null;
                    }
                    TypefaceCache.putWithDefaults(cache, font, loader, typeface, false, 8, null);
                }
                // Unlike the blocking case, an optional source with no typeface lets the loop try
                // the next source.
                if (typeface != null) {
                    return TuplesKt.to(pending, TypefaceSynthesizer.synthesize(request.getWeight(), typeface, font, request.getStyle(), request.getSynthesis()));
                }
            } else {
                // Any strategy other than the three known ones goes to ErrorHelper.fail and
                // returns null.
                if (!LoadingStrategy.matches(strategy, strategies.getAsync())) {
                    ErrorHelper.fail("Unknown font type ", font);
                    return null;
                }
                TypefaceCache.CachedResult cached = cache.getCached(font, loader);
                if (cached == null) {
                    if (pending == null) {
                        pending = CollectionsKt.mutableListOf(new FontSource[]{font});
                    } else {
                        pending.add(font);
                    }
                } else if (!TypefaceCache.CachedResult.isFailure(cached.getResult()) && cached.getResult() != null) {
                    return TuplesKt.to(pending, TypefaceSynthesizer.synthesize(request.getWeight(), cached.getResult(), font, request.getStyle(), request.getSynthesis()));
                }
            }
        }
        // For example, [async A uncached, optional B whose load failed] returns ([A], the
        // fallback's result).
        return TuplesKt.to(pending, fallback.invoke(request));
    }
}
