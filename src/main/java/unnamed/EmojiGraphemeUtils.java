/*
 * Finds the start or end of the character cluster next to a text offset. It prefers EmojiCompat's
 * emoji spans and falls back to code points or a BreakIterator when EmojiCompat is unavailable or
 * finds no emoji there. getEmojiCompat decides availability for every method that uses it.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.text.BreakIterator;

public abstract class EmojiGraphemeUtils {
    public static final int previousCodePointOffset(CharSequence text, int index, int fallback) {
        if (index <= 0) {
            return fallback;
        }
        // Steps back one code point, so a surrogate pair counts once: in "a😀" (length 3), index 3
        // gives 1.
        return Character.offsetByCodePoints(text, index, -1);
    }

    public static final int previousGraphemeOffset(String text, int index, int fallback) {
        if (index <= 0) {
            return fallback;
        }
        EmojiCompat emojiCompat = getEmojiCompat();
        if (emojiCompat == null) {
            return previousCodePointOffset(text, index, fallback);
        }
        // Looks at the char just before index; a negative result means no emoji covers it, so the
        // code-point step is used instead.
        int emojiStart = emojiCompat.getEmojiStart(text, index - 1);
        if (emojiStart < 0) {
            return previousCodePointOffset(text, index, fallback);
        }
        return emojiStart;
    }

    public static final int nextGraphemeBoundary(String text, int index) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer emojiEnd = null;
        if (emojiCompat != null) {
            Integer end = emojiCompat.getEmojiEnd(text, index);
            if (end.intValue() != -1) {
                emojiEnd = end;
            }
        }
        if (emojiEnd != null) {
            return emojiEnd;
        }
        // Without an emoji at index, the platform character iterator gives the next boundary, or
        // BreakIterator.DONE when none follows.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.following(index);
    }

    public static final int previousGraphemeBoundary(String text, int index) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer emojiStart = null;
        if (emojiCompat != null) {
            // Clamping keeps index 0 from querying position -1, so position 0 is checked instead.
            Integer start = emojiCompat.getEmojiStart(text, Math.max(0, index - 1));
            if (start.intValue() != -1) {
                emojiStart = start;
            }
        }
        if (emojiStart != null) {
            return emojiStart;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.preceding(index);
    }

    // Only hands out EmojiCompat once it has finished loading (load state 1)
    public static final EmojiCompat getEmojiCompat() {
        // EmojiCompat.get() throws when nothing was configured, so this check has to come first.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                return emojiCompat;
            }
        }
        return null;
    }
}
