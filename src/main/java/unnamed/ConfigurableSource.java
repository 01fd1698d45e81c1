/*
 * Declares no members of its own and only extends gz4.
 */
package unnamed;

public interface ConfigurableSource extends gz4 {
}
