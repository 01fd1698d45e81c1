// Stand-in for the text field value the key input of Compose foundation works on (foundation is not on the class path); only passed along.
package unnamed;

public class TextInputSession {}
