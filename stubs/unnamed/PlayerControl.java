// Stand-in for a player with play and pause; only the members the copied code calls.
package unnamed;

public interface PlayerControl {
    void play();
    void pause();
}
