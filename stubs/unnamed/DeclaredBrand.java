// Stand-in for a card-brand marker interface (library internal) with no members called.
package unnamed;

public interface DeclaredBrand {}
