// Stand-in for a player playing event; only the members the copied code calls.
package unnamed;

public class PlayingEvent implements PlayerEvent {}
