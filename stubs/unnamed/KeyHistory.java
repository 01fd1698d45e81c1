// Stand-in for Compose foundation's DeadKeyCombiner (foundation is not on the class path): the remembered dead-key state of a text field's key input.
package unnamed;

public class KeyHistory {}
