package unnamed;

/** Handle on the player's UI callbacks, injected into the player by PlayerFieldInjector; the player's code reads none of its members. */
public class UiCallback {
}
