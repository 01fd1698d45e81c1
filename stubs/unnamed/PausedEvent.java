// Stand-in for a player paused event; only the members the copied code calls.
package unnamed;

public class PausedEvent implements PlayerEvent {}
