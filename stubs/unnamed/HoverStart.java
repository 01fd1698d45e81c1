// Stand-in for Compose foundation's HoverInteraction.Enter (foundation is not on the class path).
package unnamed;

public final class HoverStart implements UserInteraction {}
