/*
 * Stateless singleton DeclaredBrand whose string form is NoDeclaredBrand.
 */
package unnamed;

public final class NoBrand implements DeclaredBrand {
    public static final NoBrand INSTANCE = new NoBrand();

    @Override
    public String toString() {
        return "NoDeclaredBrand";
    }
}
