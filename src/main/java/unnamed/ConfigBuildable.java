/*
 * A single-method contract: build returns a ConfigResult.
 */
package unnamed;

public interface ConfigBuildable {
    ConfigResult build();
}
