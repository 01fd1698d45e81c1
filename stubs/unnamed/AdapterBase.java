// Stand-in for a library titled adapter base; only the members the copied code calls.
package unnamed;

public abstract class AdapterBase {
    public AdapterBase(AdapterParent parent) {}
    public abstract String getTitle();
}
