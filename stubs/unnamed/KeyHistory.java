// Stand-in for Compose foundation's DeadKeyCombiner (the served foundation 1.8.2 keeps it internal or Java cannot call it): the remembered dead-key state of a text field's key input.
package unnamed;

public class KeyHistory {}
