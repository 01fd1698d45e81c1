package unnamed;

public final class PlayerControlListener extends PlayerControlBase {

  @Override
  public void onStart() {
    // start plays the getActivePlayer() instance; stop pauses getActivePlayer(). Null is ignored.
    final PlayerControl player = getActivePlayer();
    if (player != null)
      player.play();
  }

  @Override
  public void onStop() {
    final PlayerControl player = getActivePlayer();
    if (player != null) 
      player.pause();
  }
}
