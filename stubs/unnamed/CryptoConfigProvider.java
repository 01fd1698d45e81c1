// Stand-in for a crypto-config provider interface (library internal), written from its implementer.
package unnamed;

public interface CryptoConfigProvider {
    CryptoConfig getCryptoConfig();
}
