/*
 * Glide cache key for a URL plus request headers. It is built from either a string or a URL, never
 * both, and two keys match when their URL text and headers are equal. The raw URL text drives
 * equality, hashing and the disk-cache digest, while the encoded safe form is used only by
 * toStringUrl and getUrl. Derived values are computed on first use and cached in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlCacheKey implements Key {
    /**
     * Volatile, so a thread that sees a non-null value sees the whole array. Two threads calling
     * at once may each build it, but the bytes are equal.
     */
    public volatile byte[] cacheKeyBytes;
    public String safeStringUrl;
    public final URL url;
    public final String stringUrl;
    public final RequestHeaders headers;
    public int hashCode;
    public URL safeUrl;

    public UrlCacheKey(String url) {
        this(url, RequestHeaders.DEFAULT);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    public UrlCacheKey(URL url) {
        this(url, RequestHeaders.DEFAULT);
    }

    public UrlCacheKey(String url, RequestHeaders headers) {
        this.url = null;
        // Exactly one of url and stringUrl is set. getUrlString and getSafeStringUrl rely on this
        // to pick their source.
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = (RequestHeaders) Preconditions.checkNotNull(headers);
    }

    public String getUrlString() {
        String str = this.stringUrl;
        return str != null ? str : ((URL) Preconditions.checkNotNull(this.url)).toString();
    }

    public final byte[] getCacheKeyBytes() {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getUrlString().getBytes(Key.CHARSET);
        }
        return this.cacheKeyBytes;
    }

    public Map getHeaders() {
        return this.headers.getHeaders();
    }

    public UrlCacheKey(URL url, RequestHeaders headers) {
        this.url = (URL) Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = (RequestHeaders) Preconditions.checkNotNull(headers);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        // Compares URL text, so a key built from a string and one built from an equal URL match
        // when the headers are equal too.
        return getUrlString().equals(urlCacheKey.getUrlString()) && this.headers.equals(urlCacheKey.headers);
    }

    public final String getSafeStringUrl() {
        // An empty cached value counts as not yet computed, so the encoding runs again.
        if (TextUtils.isEmpty(this.safeStringUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                str = ((URL) Preconditions.checkNotNull(this.url)).toString();
            }
            // Characters in the allowed list, including % and /, are kept, so existing escapes are
            // not escaped twice. Other characters are percent-encoded; for example, a space
            // becomes %20.
            this.safeStringUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$[]");
        }
        return this.safeStringUrl;
    }

    public final URL getSafeUrl() throws MalformedURLException {
        if (this.safeUrl == null) {
            // If this throws MalformedURLException, nothing is cached, so the next call tries
            // again.
            this.safeUrl = new URL(getSafeStringUrl());
        }
        return this.safeUrl;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A key whose real hash is 0 recomputes it on every call but
        // still returns the right value.
        if (this.hashCode == 0) {
            int urlHashCode = getUrlString().hashCode();
            // Combines the same two parts that equals compares, so equal keys get equal hashes.
            this.hashCode = (urlHashCode * 31) + this.headers.hashCode();
        }
        return this.hashCode;
    }

    @Override
    public String toString() {
        return getUrlString();
    }

    public String toStringUrl() {
        return getSafeStringUrl();
    }

    public URL getUrl() throws MalformedURLException {
        return getSafeUrl();
    }
}
