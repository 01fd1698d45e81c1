// Stand-in for a library feature switch for marker files; only the members the copied code calls.
package unnamed;

public final class MarkerFeature {
    public static final MarkerFeature INSTANCE = new MarkerFeature();
    public boolean isEnabled() { return false; }
}
