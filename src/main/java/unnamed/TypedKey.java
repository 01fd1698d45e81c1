/*
 * An attribute key that pairs a name with an AttributeType and compares on both. Its hash is
 * computed once in the constructor from type and name. The name's UTF-8 bytes are encoded on first
 * request and then cached in utf8Bytes.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeType;

import java.nio.charset.StandardCharsets;

public final class TypedKey implements SourceRef {
    public final AttributeType type;
    public final String key;
    public final int hash;
    public byte[] utf8Bytes;

    public static SourceRef of(String key, AttributeType type) {
        // A null name becomes the empty string here, while the constructor itself rejects null.
        return new TypedKey(type, key == null ? "" : key);
    }

    public static int computeHash(AttributeType type, String key) {
        int h = 1;
        // Mixes type and then key using the multiplier 1000003; int overflow wraps around without
        // error.
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        return h;
    }

    public TypedKey(AttributeType type, String key) {
        if (type == null) {
            NullFailure.raise("Null type");
            throw null;
        } else {
            this.type = type;
            if (key == null) {
                NullFailure.raise("Null key");
                throw null;
            } else {
                this.key = key;
                this.hash = computeHash(type, key);
            }
        }
    }

    @Override
    public AttributeType getType() {
        return this.type;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public byte[] getKeyBytes() {
        // Every caller gets the same cached array, so changing its contents changes later results.
        if (utf8Bytes == null) {
            utf8Bytes = key.getBytes(StandardCharsets.UTF_8);
        }
        return utf8Bytes;
    }

    @Override
    public String toString() {
        return this.key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Only another TypedKey can be equal, even if a different SourceRef has the same type
            // and key.
            if (o instanceof TypedKey) {
                TypedKey that = (TypedKey) o;
                if (this.type.equals(that.getType()) && this.key.equals(that.getKey())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
