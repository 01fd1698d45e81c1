/*
 * Holds an optional security Provider and SecureRandom for cryptographic callers. Either one may
 * be null.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoConfig {
  public Provider provider;
  public SecureRandom random;

  public CryptoConfig(Provider provider, SecureRandom secureRandom) {
    this.provider = provider;
    this.random = secureRandom;
  }

  public Provider getProvider() {
    return this.provider;
  }

  public SecureRandom getRandom() {
    SecureRandom secureRandom = this.random;
    // When no random was supplied, each call returns a new SecureRandom, and nothing is stored
    // back into the field.
    return secureRandom != null ? secureRandom : new SecureRandom();
  }

  public void setProvider(Provider provider) {
    this.provider = provider;
  }

  public CryptoConfig() {
    // Both start null; the provider stays null until setProvider is called.
    this(null, null);
  }
}
