/*
 * Declares a BaseContainer subclass that adds nothing beyond no-argument superclass construction.
 */
package unnamed;

public class EmptyContainer extends BaseContainer {
    public EmptyContainer() {
        super();
    }
}
