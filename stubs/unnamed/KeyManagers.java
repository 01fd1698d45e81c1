// Stand-in for the key-holder factory of an encrypted-preferences library (not served), written from SecretKeyCipher.
package unnamed;

public final class KeyManagers {
    public static KeyManager createKeyManager() {
        return new KeyManager();
    }
}
