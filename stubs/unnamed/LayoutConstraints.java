// Stand-in for Compose UI's Constraints value class as the copied lazy layout reads it (its unbox is not callable from Java): the packed long.
package unnamed;

public interface LayoutConstraints {
    long packed();
}
