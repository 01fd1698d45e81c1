/*
 * A Compose visual transformation that shows a card number with a separator after the 4th and 10th
 * characters, while the stored text stays unchanged. PanOffsetMapping's fixed offsets assume
 * exactly these two positions. Equality and the hash code depend only on the separator.
 */
package unnamed;

public final class PanSeparatorFormatter implements androidx.compose.ui.text.input.VisualTransformation {
  public final char separator;

  public PanSeparatorFormatter(char separator) {
    this.separator = separator;
  }

  @Override public androidx.compose.ui.text.input.TransformedText filter(androidx.compose.ui.text.AnnotatedString text) {
    // Insert the separator after the 4th and the 10th character.
    String formatted = "";
    int length = text.length();

    for (int i = 0; i < length; i++) {
      formatted += text.charAt(i);
      // Indices 3 and 9 are the 4th and 10th characters. For "12345678901234" with a space, the
      // output is "1234 567890 1234".
      if (i == 3 || i == 9) {
        formatted += getSeparator();
      }
    }
    // Span styles of the input are dropped from the displayed text.
    return new androidx.compose.ui.text.input.TransformedText(new androidx.compose.ui.text.AnnotatedString(formatted, kotlin.collections.CollectionsKt.emptyList()), new PanOffsetMapping());
  }

  public char getSeparator() {
    return separator;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PanSeparatorFormatter)) {
      return false;
    }
    PanSeparatorFormatter other = (PanSeparatorFormatter) o;
    return separator == other.separator;
  }

  @Override public int hashCode() {
    return Character.hashCode(separator);
  }

  @Override public String toString() {
    return "FourteenAndFifteenPanLength(separator=" + separator + ")";
  }
}
