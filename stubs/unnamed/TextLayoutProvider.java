// Stand-in for Compose foundation's TextFieldSelectionManager (compose foundation is not on the class path); the key input only passes it along.
package unnamed;

public class TextLayoutProvider {}
