// Stand-in for a player state event; only the members the copied code calls.
package unnamed;

public interface PlayerEvent {}
