/*
 * Abstract base for text translators: a subclass translates at a given index and reports how many
 * code points it consumed, and translateTo walks the input with it, copying untranslated
 * characters through unchanged. translate wraps that walk into a String, and with chains this
 * translator ahead of others in an AggregateTranslator.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Objects;

public abstract class CharSequenceTranslator {

  public static final char[] HEX_DIGITS = new char[]{
          '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  public static String hex(int codepoint) {
    // Uppercase hex without padding: hex(255) returns FF and hex(10) returns A.
    return Integer.toHexString(codepoint).toUpperCase(Locale.ENGLISH);
  }

  /**
   * Returns the number of code points consumed at index, not chars; 0 means this translator left
   * that position alone.
   */
  public abstract int translateCodePoints(CharSequence input, int index, Writer out)
          throws IOException;

  public final String translate(CharSequence input) {
    if (input == null) {
      return null;
    }
    try {
      final StringWriter writer = new StringWriter(input.length() * 2);
      translateTo(input, writer);
      return writer.toString();
    } catch (final IOException ioe) {
      // StringWriter itself does not throw, so an IOException here comes from translateCodePoints
      // and is rethrown unchecked.
      throw new UncheckedIOException(ioe);
    }
  }

  public final void translateTo(CharSequence input, Writer writer) throws IOException {
    Objects.requireNonNull(writer, "writer");
    if (input == null) {
      return;
    }

    int pos = 0;
    final int len = input.length();

    while (pos < len) {
      final int consumed = translateCodePoints(input, pos, writer);
      if (consumed == 0) {
        // Nothing translated: copy the char as is, keeping a surrogate pair together.
        final char c1 = input.charAt(pos);
        writer.write(c1);
        pos++;
        if (Character.isHighSurrogate(c1) && pos < len) {
          final char c2 = input.charAt(pos);
          if (Character.isLowSurrogate(c2)) {
            writer.write(c2);
            pos++;
          }
        }
        continue;
      }

      for (int pt = 0; pt < consumed; pt++) {
        // Converts code points to chars: consuming 2 code points where a surrogate pair is
        // followed by a letter moves pos by 3.
        pos += Character.charCount(Character.codePointAt(input, pos));
      }
    }
  }

  public final CharSequenceTranslator with(CharSequenceTranslator... translators) {
    final CharSequenceTranslator[] newArray = new CharSequenceTranslator[translators.length + 1];
    // this is placed first, at index 0, and the given translators are copied into the slots from
    // index 1.
    newArray[0] = this;
    return new AggregateTranslator(
            (CharSequenceTranslator[]) ArrayUtil.arraycopy(translators, 0, newArray, 1, translators.length));
  }
}
