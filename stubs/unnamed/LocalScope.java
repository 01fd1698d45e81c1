// Stand-in for the Compose runtime scope the copied Composer interface hands out (runtime internal); no member is called.
package unnamed;

public interface LocalScope {
}
