package unnamed;

import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stand-in for a bcrypt library's hasher (not served), called as getInstance().hash(cost, password):
 * a salted one-way hash whose work grows as 2^cost, done with the JDK's PBKDF2 (HMAC-SHA256) rather
 * than bcrypt, in the form "$pbkdf2-sha256$cost$salt$hash".
 */
public final class PasswordHasher {
    private static final PasswordHasher INSTANCE = new PasswordHasher();
    private final SecureRandom random = new SecureRandom();

    public static PasswordHasher getInstance() {
        return INSTANCE;
    }

    public String hash(int cost, char[] password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        try {
            KeySpec spec = new PBEKeySpec(password, salt, 1 << cost, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
            return "$pbkdf2-sha256$" + cost + "$" + b64.encodeToString(salt) + "$" + b64.encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
