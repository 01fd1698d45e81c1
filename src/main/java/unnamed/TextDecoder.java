package unnamed;

import java.nio.charset.Charset;

/**
 * Decodes text from a source.
 */
public interface TextDecoder {
    /**
     * A {@link TextDecoder} that holds a source and the charset of its text.
     */
    final class CharsetTextDecoder implements TextDecoder {
        public final Charset charset;
        public final TextSource source;

        /**
         * Constructs a new {@link TextDecoder} with the specified source and charset.
         *
         * @param source  The source of text data.
         * @param charset The charset of the text.
         */
        public CharsetTextDecoder(TextSource source, Charset charset) {
            // Stores both as given; nothing is read or decoded here, and neither argument is
            // checked for null.
            this.charset = charset;
            this.source = source;
        }
    }
}
