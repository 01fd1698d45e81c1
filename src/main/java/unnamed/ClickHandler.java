package unnamed;

/**
 * Handles a click on a bound item (set on a BindingTarget by PropertyBinder).
 */
public interface ClickHandler {
}
