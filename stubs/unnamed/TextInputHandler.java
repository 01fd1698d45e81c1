// Stand-in for Compose foundation's text-field UndoManager (foundation is not on the class path); only passed along.
package unnamed;

public class TextInputHandler {}
