// Stand-in for a player event that ends an earlier one; only the members the copied code calls.
package unnamed;

public class ErrorEvent implements PlayerEvent {
    public Object getValue() { return null; }
}
