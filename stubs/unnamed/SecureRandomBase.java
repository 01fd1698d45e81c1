// Stand-in for a provider-backed SecureRandom base (crypto library internal), written from its caller.
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public class SecureRandomBase extends SecureRandom {
    public final Provider provider; public final SecureRandom random;
    public SecureRandomBase(Provider provider, SecureRandom random) { this.provider = provider; this.random = random; }
}
