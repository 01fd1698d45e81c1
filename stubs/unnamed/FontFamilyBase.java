// Stand-in for Compose-like font family base (library copy), not in the first commit; only the members the copied code calls.
package unnamed;

public abstract class FontFamilyBase {
    public FontFamilyBase(Object marker) {}
}
