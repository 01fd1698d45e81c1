// Stand-in for Compose's EditingBuffer (its length and replace are internal in the served ui-text): the text being edited.
package unnamed;

public class TextEditBuffer {
    private final StringBuilder text;

    public TextEditBuffer(String text) {
        this.text = new StringBuilder(text);
    }

    public int getLength() {
        return text.length();
    }

    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
