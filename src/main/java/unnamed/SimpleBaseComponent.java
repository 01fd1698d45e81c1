/*
 * Abstract BaseComponent subclass that declares no members of its own.
 */
package unnamed;

public abstract class SimpleBaseComponent extends BaseComponent {

}
