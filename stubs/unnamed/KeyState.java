// Stand-in for Compose foundation's TextPreparedSelectionState (the served foundation 1.8.2 keeps it internal or Java cannot call it): the remembered selection state of a text field's key input.
package unnamed;

public class KeyState {}
