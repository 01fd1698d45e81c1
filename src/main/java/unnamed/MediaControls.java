package unnamed;

/** Handle on the player's media-session controls, injected into the player by PlayerFieldInjector; the player's code reads none of its members. */
public class MediaControls {
}
