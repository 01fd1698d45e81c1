// Stand-in for Glide's Key as the copy names it (cache key digest); only the members the copied code calls.
package unnamed;

public interface CacheKey {
    java.nio.charset.Charset CHARSET = java.nio.charset.StandardCharsets.UTF_8;
    void updateDigest(java.security.MessageDigest messageDigest);
}
