// Stand-in for Compose foundation's TextPreparedSelectionState (foundation is not on the class path): the remembered selection state of a text field's key input.
package unnamed;

public class KeyState {}
