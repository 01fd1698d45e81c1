package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * JSON Web Key (JWK) {@code use} parameter values, the public key use. The
 * {@link #SIG signature} and
 * {@link #ENC encryption} values are predefined; other values can be
 * created with the public constructor.
 */
public final class KeyUse implements Serializable {

    /**
     * Shared instances. parse returns these exact objects for "sig" and "enc", so reference
     * comparison holds for parsed predefined values.
     */
    public static final KeyUse SIG = new KeyUse("sig");

    public static final KeyUse ENC = new KeyUse("enc");

    public final String value;

    /**
     * Creates a new JWK use identifier.
     *
     * @param value The key use identifier. Must not be {@code null}.
     */
    public KeyUse(final String value) {

        if (value == null) {
            ArgumentChecks.fail("The key use identifier must not be null");
            throw null;
        }
        this.value = value;
    }

    /**
     * Returns the key use identifier.
     *
     * @return The key use identifier.
     */
    @Override
    public final String toString() {

        return this.value;
    }

    /**
     * Parses the specified string representation of a JWK use parameter.
     *
     * @param s The string to parse. May be {@code null}.
     * @return The corresponding JWK use, or {@code null} if the specified
     * string was {@code null} or blank.
     */
    public static KeyUse parse(String s) {

        if (s == null) {
            return null;
        }

        // Matching is exact and case-sensitive: "SIG" does not match SIG and becomes a custom use.
        if (s.equals(SIG.toString()))
            return SIG;

        if (s.equals(ENC.toString()))
            return ENC;


        // Blank input is reported through ParseFailures.fail; null is returned only if that call
        // returns.
        if (s.trim().isEmpty()) {
            ParseFailures.fail("JWK use value must not be empty or blank");
            return null;
        }

        return new KeyUse(s);
    }

    @Override
    public final boolean equals(final Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof KeyUse)) {
            return false;
        }

        KeyUse other = (KeyUse) object;

        // Equality is by identifier only, so new KeyUse("sig") equals SIG, and hashCode agrees.
        return Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {

        return Objects.hash(value);
    }
}
