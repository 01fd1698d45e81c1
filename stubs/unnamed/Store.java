// Stand-in for the value type of two Stripe composition locals (DefaultHolder, LazyHolder; renamed library
// internal): only the type is used.
package unnamed;

public interface Store {
}
