// Stand-in for a host callback interface of the copied fragment-host code (library internal); FragmentHost extends it, no member is called.
package unnamed;

public interface HostListener {
}
