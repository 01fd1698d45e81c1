// Stand-in for Compose foundation's FocusInteraction.Focus (foundation is not on the class path).
package unnamed;

public final class FocusGained implements UserInteraction {}
