// Stand-in for a Dagger multibinding set source; only the members the copied code calls.
package unnamed;

public interface SetSource {
    java.util.Set getSet();
}
