// Stand-in for a cipher key-parameter type (crypto library internal) with no members called.
package unnamed;

public class CipherKey {}
