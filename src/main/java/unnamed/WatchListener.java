package unnamed;

/** Handle on the player's watch events, injected into the player by PlayerFieldInjector; the player's code reads none of its members. */
public class WatchListener {
}
