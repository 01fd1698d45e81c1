/*
 * An abstract subclass of BaseCollector that declares no members of its own.
 */
package unnamed;

public abstract class BaseSource extends BaseCollector {
}
