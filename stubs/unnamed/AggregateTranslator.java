// Stand-in for commons-text's AggregateTranslator over this copy's CharSequenceTranslator; only the members the copied code calls.
package unnamed;

public class AggregateTranslator extends CharSequenceTranslator {
    private final CharSequenceTranslator[] translators;
    public AggregateTranslator(CharSequenceTranslator[] translators) { this.translators = translators; }
    @Override public int translateCodePoints(CharSequence input, int index, java.io.Writer out) throws java.io.IOException {
        for (CharSequenceTranslator t : translators) { int n = t.translateCodePoints(input, index, out); if (n != 0) return n; }
        return 0;
    }
}
