package unnamed;

/** Handle on the player's playback events, injected into the player by PlayerFieldInjector; the player's code reads none of its members. */
public class EventLogger {
}
