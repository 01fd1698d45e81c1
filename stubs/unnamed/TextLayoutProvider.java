// Stand-in for Compose foundation's TextFieldSelectionManager (the served foundation 1.8.2 keeps it internal or Java cannot call it); the key input only passes it along.
package unnamed;

public class TextLayoutProvider {}
