package unnamed;

/** Holds the player screen's playback state between the view model and the injected player. */
public class PlayerStateHolder {
}
