// Stand-in for the text field value the key input of Compose foundation works on (the served foundation 1.8.2 keeps it internal or Java cannot call it); only passed along.
package unnamed;

public class TextInputSession {}
