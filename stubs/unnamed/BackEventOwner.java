// Stand-in for the owner a back-event callback is registered with (a newer back-handling API of
// the copied Stripe UI, not served): a type only, passed through by BackPressHandler.
package unnamed;

public interface BackEventOwner {
}
