// Stand-in for a library lifecycle player controller base; only the members the copied code calls.
package unnamed;

public abstract class PlayerControlBase {
    public abstract void onStart();
    public abstract void onStop();
    public PlayerControl getPlayer() { return null; }
    public PlayerControl getActivePlayer() { return null; }
}
