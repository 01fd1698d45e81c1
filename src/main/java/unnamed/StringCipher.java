/*
 * Contract for turning plain strings into encrypted strings and back again.
 */
package unnamed;

public interface StringCipher {
    String decrypt(String encrypted);

    String encrypt(String plain);
}
