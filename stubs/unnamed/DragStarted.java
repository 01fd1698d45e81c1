// Stand-in for Compose foundation's DragInteraction.Start (foundation is not on the class path).
package unnamed;

public final class DragStarted implements UserInteraction {}
