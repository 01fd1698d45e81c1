// Stand-in for a cipher-parameters marker interface (crypto library internal).
package unnamed;

public interface CipherParams {}
