/*
 * Loads artwork for a media item into an ImageView with Glide, trying up to three image paths in
 * turn. Each path is normalized to a full URL: absolute URLs pass through, protocol-relative ones
 * get https, asset-style paths resolve against the API host root, and other relative paths resolve
 * against the API base. The main request comes from getArtworkUrl, and the other paths are chained
 * as error fallbacks.
 */
package com.seldetia.ui.streaming;

import android.content.Context;
import android.widget.ImageView;

import com.seldetia.data.local.entity.Media;

import java.util.Locale;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.IconIds;

final class StreamingArtwork {
    private StreamingArtwork() {
    }

    public static void loadArtwork(Context context, ImageView imageView, Media media) {
        String backdrop = getBackdropPath(media);
        String poster = getPosterPath(media);

        // Example: with backdrop B, poster P and minicover M all set, the main request loads B;
        // its failure starts P, and P's failure starts M. With only M set, M is both the main
        // request and its fallback.
        RequestBuilder<Drawable> request = isBlank(poster) ? null : buildRequest(context, poster);
        if (!isBlank(backdrop)) {
            RequestBuilder<Drawable> backdropRequest = buildRequest(context, backdrop);
            request = request == null ? backdropRequest : backdropRequest.error(request);
        }

        RequestBuilder<Drawable> requestBuilder = ((RequestBuilder<Drawable>) buildRequest(context, getArtworkUrl(media))
                .placeholder(IconIds.placeholder))
                .error(IconIds.placeholder);
        // If posterPath and minicover are both blank there is nothing to chain. The fallback
        // drawable then covers a blank backdrop, where the model is null.
        requestBuilder = request == null
                ? requestBuilder.fallback(IconIds.placeholder)
                : requestBuilder.error(request);
        requestBuilder.into(imageView);
    }

    /**
     * Normalizing again leaves already-normalized URLs unchanged, so callers may pass raw or
     * normalized paths.
     */
    public static RequestBuilder<Drawable> buildRequest(Context context, String source) {
        String normalizedSource = normalizeUrl(source);
        return Glide.with(context)
                .asDrawable()
                .load(normalizedSource)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Returns the first non-blank of backdropPath, posterPath and minicover, normalized. Null
     * media gives null, and all-blank values give null through normalizeUrl.
     */
    public static String getArtworkUrl(Media media) {
        if (media == null) {
            return null;
        }
        if (!isBlank(media.getBackdropPath())) {
            return normalizeUrl(media.getBackdropPath());
        }
        if (!isBlank(media.getPosterPath())) {
            return normalizeUrl(media.getPosterPath());
        }
        return normalizeUrl(media.getMinicover());
    }

    public static String normalizeUrl(String value) {
        if (isBlank(value)) {
            return null;
        }

        String trimmed = value.trim();
        String lowerCase = trimmed.toLowerCase(Locale.US);
        if (lowerCase.startsWith("http://")
                || lowerCase.startsWith("https://")
                || lowerCase.startsWith("file:")
                || lowerCase.startsWith("content:")
                || lowerCase.startsWith("android.resource:")
                || lowerCase.startsWith("data:")) {
            return trimmed;
        }
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }

        // Example: "/uploads/a.jpg" loses its leading slash, matches an asset prefix and resolves
        // against the host root. "posters/a.jpg" matches no prefix and resolves under the API
        // path.
        String path = trimmed.startsWith("/") ? trimmed.substring(1) : trimmed;
        String normalizedPath = path.toLowerCase(Locale.US);
        String base = isAssetPath(normalizedPath)
                ? getBaseUrl()
                : "https://streaming-api.example/api/";

        return trimSlash(base) + "/" + path;
    }

    private static boolean isAssetPath(String path) {
        return path.startsWith("storage/")
                || path.startsWith("uploads/")
                || path.startsWith("upload/")
                || path.startsWith("images/")
                || path.startsWith("image/")
                || path.startsWith("public/");
    }

    public static String getBaseUrl() {
        String api = trimSlash("https://streaming-api.example/api/");
        int schemeEnd = api.indexOf("://");
        if (schemeEnd >= 0) {
            int pathStart = api.indexOf('/', schemeEnd + 3);
            if (pathStart > 0) {
                return api.substring(0, pathStart);
            }
        }
        return api;
    }

    /**
     * Removes every trailing slash, so "a//" becomes "a"; value must be non-null.
     */
    public static String trimSlash(String value) {
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public static String getBackdropPath(Media media) {
        return media == null ? null : media.getPosterPath();
    }

    public static String getPosterPath(Media media) {
        return media == null ? null : media.getMinicover();
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
