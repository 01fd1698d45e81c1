package unnamed;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class KeyUsageValidator {

    public static final Map<KeyUse, Set<KeyOperation>> ALLOWED_OPERATIONS;

    static {
        final Map<KeyUse, Set<KeyOperation>> allowed = new HashMap<>();

        allowed.put(KeyUse.SIGNATURE, new HashSet<>(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));
        allowed.put(KeyUse.ENCRYPTION, new HashSet<>(Arrays.asList(
                KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));

        Map<KeyUse, Set<KeyOperation>> unmodifiableMap = Collections.unmodifiableMap(allowed);
        ALLOWED_OPERATIONS = unmodifiableMap;
    }

    /**
     * @param type       key type
     * @param operations requested operations
     * @return {@code false} if {@code operations} contain an operation not allowed for the key
     * with specified {@code type}, otherwise {@code true}
     */
    public static boolean isOperationsAllowed(KeyUse type, Set operations) {
        // A null type or null operations counts as allowed.
        if (type == null || operations == null) {
            return true;
        }

        final Set<KeyOperation> allowed = ALLOWED_OPERATIONS.get(type);

        // Types with no entry in the map are not restricted.
        if (allowed == null) {
            return true;
        }

        // An empty operations set always passes.
        return allowed.containsAll(operations);
    }
}
