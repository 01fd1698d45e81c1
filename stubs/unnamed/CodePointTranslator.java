// Stand-in for commons-text's CodePointTranslator over this copy's CharSequenceTranslator; only the members the copied code calls.
package unnamed;

public abstract class CodePointTranslator extends CharSequenceTranslator {
    public abstract boolean translate(int codepoint, java.io.Writer out) throws java.io.IOException;
    @Override public int translateCodePoints(CharSequence input, int index, java.io.Writer out) throws java.io.IOException {
        return translate(Character.codePointAt(input, index), out) ? 1 : 0;
    }
}
