/*
 * A SecureRandomBase that also stores three separate providers. The no-argument constructor passes
 * null for all five inputs.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public final class ProviderSecureRandom extends SecureRandomBase
{
    public Provider digestProvider;
    public Provider cipherProvider;
    public Provider keyProvider;

    public ProviderSecureRandom() {
        this(null, null, null, null, null);
    }

    /**
     * masterProvider is stored as keyProvider, while the first provider and the SecureRandom go to
     * the superclass.
     */
    public ProviderSecureRandom(Provider provider, Provider masterProvider, Provider cipherProvider, Provider digestProvider, SecureRandom random)
    {
		super(provider, random);
    	this.keyProvider = masterProvider;
		this.cipherProvider = cipherProvider;
		this.digestProvider = digestProvider;
    }
}
