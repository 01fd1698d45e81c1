/*
 * Single-method handler that turns a RequestInput into an untyped result.
 */
package unnamed;

public interface RequestHandler3 {
    Object handle(RequestInput request);
}
