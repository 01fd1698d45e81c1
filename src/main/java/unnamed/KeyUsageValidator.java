package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class KeyUsageValidator {

    public static final Map<ddc, Set<vcc>> ALLOWED_OPERATIONS;

    static {
        final Map<ddc, Set<vcc>> allowed = new HashMap<>();

        allowed.put(ddc.c, new HashSet<>(Arrays.asList(vcc.SIGN, vcc.VERIFY)));
        allowed.put(ddc.d, new HashSet<>(Arrays.asList(
                vcc.ENCRYPT, vcc.DECRYPT, vcc.WRAP_KEY, vcc.UNWRAP_KEY)));

        Map<ddc, Set<vcc>> unmodifiableMap = Collections.unmodifiableMap(allowed);
        ALLOWED_OPERATIONS = unmodifiableMap;
    }

    /**
     * @param type       key type
     * @param operations requested operations
     * @return {@code false} if {@code operations} contain an operation not allowed for the key
     * with specified {@code type}, otherwise {@code true}
     */
    public static boolean isOperationsAllowed(ddc type, Set operations) {
        // A null type or null operations counts as allowed.
        if (type == null || operations == null) {
            return true;
        }

        final Set<vcc> allowed = ALLOWED_OPERATIONS.get(type);

        // Types with no entry in the map are not restricted.
        if (allowed == null) {
            return true;
        }

        // An empty operations set always passes.
        return allowed.containsAll(operations);
    }
}
