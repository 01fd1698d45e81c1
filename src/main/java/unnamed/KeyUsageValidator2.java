package unnamed;

import com.nimbusds.jose.jwk.KeyOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Validates whether specific key operations may be used with a specific key use.
 *
 */
public final class KeyUsageValidator2 {


	/**
	 * Maps key use values to their permitted operations.
	 */
	public static java.util.Map usagesByKeyType;


	static {

		java.util.Map<KeyUse,Set<KeyOperation>> m;

		m = new HashMap<>();

		m.put(KeyUse.SIG, new HashSet<>(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));
		m.put(KeyUse.ENC, new HashSet<>(Arrays.asList(KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));

		// Read-only view; only SIG and ENC have entries, so any other use gets null from lookups.
		usagesByKeyType = Collections.unmodifiableMap(m);
	}


	/**
	 * Determines whether the specified key use is compatible with the specified
	 * key operations.
	 *
	 * @param keyUse   The key use. May be {@code null}, in which case
	 *                 {@code true} is returned.
	 * @param keyUsage The key operations. May be {@code null}, in which case
	 *                 {@code true} is returned.
	 * @return {@code true} if the key use and operations are compatible, or if
	 * either is {@code null}.
	 */
	public static boolean isUsageAllowed(final KeyUse keyUse, final Set<KeyOperation> keyUsage) {

		if (keyUse == null || keyUsage == null)
			return true;

		// Every requested operation must be permitted: SIG with {SIGN, VERIFY} passes, SIG with
		// {SIGN, ENCRYPT} fails, and an empty set always passes.
		return ((Set) usagesByKeyType.get(keyUse)).containsAll(keyUsage);
	}
}
