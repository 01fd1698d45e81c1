// Stand-in for Compose foundation's text-field UndoManager (the served foundation 1.8.2 keeps it internal or Java cannot call it); only passed along.
package unnamed;

public class TextInputHandler {}
