/*
 * Text layout helpers in which each public method forwards to an Impl method. One puts a
 * LineBreakSpan on the last character of text. One finds the first line ending past an offset. One
 * decides from letter spacing and line-break strategy whether breaking applies. The rest map
 * strategy, style, word-style, mode and hyphenation values to plain ints by testing them against
 * companion constants in a fixed order.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

public abstract class TextSpanUtilsKt {

  /**
   * The public methods below hold no logic of their own; changes belong in the Impl methods.
   */
  public static final CharSequence applyLineBreakSpan(CharSequence text) {
    return applyLineBreakSpanImpl(text);
  }

  public static final int findIndexAfterOffset(TextLines layout, int offset) {
    return findIndexAfterOffsetImpl(layout, offset);
  }

  public static final boolean shouldBreakLine(MediaSourceConfig config, boolean enabled) {
    return shouldBreakLineImpl(config, enabled);
  }

  public static final int toLineBreakStrategy(int value) {
    return toLineBreakStrategyImpl(value);
  }

  public static final int toLineBreakStyle(int value) {
    return toLineBreakStyleImpl(value);
  }

  public static final int toHyphenationMode(int value) {
    return toHyphenationModeImpl(value);
  }

  public static final int toLineBreakWordStyle(int value) {
    return toLineBreakWordStyleImpl(value);
  }

  public static final int toLineBreakMode(int value) {
    return toLineBreakModeImpl(value);
  }

  public static final int toHyphenStrategy(int value) {
    return toHyphenStrategyImpl(value);
  }

  // Puts a LineBreakSpan on the last character unless one is already present.
  public static final CharSequence applyLineBreakSpanImpl(CharSequence text) {
    // Empty text has no last character to span, so it is returned unchanged.
    if (text.length() == 0) {
      return text;
    }
    Spannable spannable;
    // Spannable input is modified in place; any other text is copied into a new SpannableString,
    // so callers must use the returned value.
    if (text instanceof Spannable) {
      spannable = (Spannable) text;
    } else {
      spannable = null;
    }
    if (spannable == null) {
      spannable = new SpannableString(text);
    }
    // The span covers the empty range at the last index. It is skipped when any LineBreakSpan is
    // already present, so a second call adds nothing.
    if (!SpanQueries.hasSpan(spannable, LineBreakSpan.class)) {
      SpanWriter.setSpan(spannable, new LineBreakSpan(), spannable.length() - 1, spannable.length() - 1);
    }
    return spannable;
  }

  // Index of the first line that ends after the offset, or the line count if none does.
  public static final int findIndexAfterOffsetImpl(TextLines layout, int offset) {
    // Example: lines ending at 5, 12 and 20 with offset 12 return 2, since ends equal to the
    // offset do not count. Offset 20 returns the count, 3.
    int lineCount = layout.getLineCount();
    for (int line = 0; line < lineCount; line++) {
      if (layout.getLineEnd(line) > offset) {
        return line;
      }
    }
    return layout.getLineCount();
  }

  public static final boolean shouldBreakLineImpl(MediaSourceConfig config, boolean enabled) {
    // True only when enabled is set, letter spacing is neither 0 sp nor unspecified, and the
    // strategy is none of none, default or greedy.
    if (enabled && !SpacingUnit.isEqual(config.getLetterSpacing(), SpacingUnits.sp(0))
        && !SpacingUnit.isEqual(config.getLetterSpacing(), SpacingUnit.Companion.getUnspecified())) {
      int strategy = config.getLineBreakStrategy();
      LineBreakStrategyValues.Companion companion = LineBreakStrategyValues.Companion;
      if (!LineBreakStrategyValues.matches(strategy, companion.getNone())
          && !LineBreakStrategyValues.matches(config.getLineBreakStrategy(), companion.getDefault())
          && !LineBreakStrategyValues.matches(config.getLineBreakStrategy(), companion.getGreedy())) {
        return true;
      }
    }
    return false;
  }

  public static final int toLineBreakStrategyImpl(int value) {
    LineBreakStrategyValues.Companion companion = LineBreakStrategyValues.Companion;
    // Tests run in order and the first match wins. Default and any unmatched value both give 0.
    if (LineBreakStrategyValues.matches(value, companion.getBalanced())) {
      return 3;
    }
    if (LineBreakStrategyValues.matches(value, companion.getHighQuality())) {
      return 4;
    }
    if (LineBreakStrategyValues.matches(value, companion.getOptimal())) {
      return 2;
    }
    if (LineBreakStrategyValues.matches(value, companion.getDefault())) {
      return 0;
    }
    if (LineBreakStrategyValues.matches(value, companion.getSimple())) {
      return 1;
    }
    return 0;
  }

  public static final int toLineBreakStyleImpl(int value) {
    LineBreakValues.Style.Companion companion = LineBreakValues.Style.Companion;
    // Strict, loose and normal give 0, 1 and 2; any other value falls back to 0, the same as
    // strict.
    if (LineBreakValues.Style.matches(value, companion.getStrict())) {
      return 0;
    }
    if (LineBreakValues.Style.matches(value, companion.getLoose())) {
      return 1;
    }
    if (LineBreakValues.Style.matches(value, companion.getNormal())) {
      return 2;
    }
    return 0;
  }

  public static final int toHyphenationModeImpl(int value) {
    HyphenationModeValues.Companion companion = HyphenationModeValues.Companion;
    if (HyphenationModeValues.matches(value, companion.getNormal())) {
      // Normal hyphenation gives 2 through API 32 and 4 from API 33 on.
      if (Build.VERSION.SDK_INT <= 32) {
        return 2;
      }
      return 4;
    }
    HyphenationModeValues.matches(value, companion.getNone());
    // Every value other than normal, including none, maps to 0.
    return 0;
  }

  public static final int toLineBreakWordStyleImpl(int value) {
    LineBreakValues.WordStyle.Companion companion = LineBreakValues.WordStyle.Companion;
    // None, auto phrase, phrase and default give 0 to 3 in that order; unmatched values give 0,
    // the same as none.
    if (LineBreakValues.WordStyle.matches(value, companion.getNone())) {
      return 0;
    }
    if (LineBreakValues.WordStyle.matches(value, companion.getAutoPhrase())) {
      return 1;
    }
    if (LineBreakValues.WordStyle.matches(value, companion.getPhrase())) {
      return 2;
    }
    if (LineBreakValues.WordStyle.matches(value, companion.getDefault())) {
      return 3;
    }
    return 0;
  }

  public static final int toLineBreakModeImpl(int value) {
    LineBreakValues.Mode.Companion companion = LineBreakValues.Mode.Companion;
    // Only normal gives 1; none and any unmatched value give 0.
    if (LineBreakValues.Mode.matches(value, companion.getNone())) {
      return 0;
    }
    if (LineBreakValues.Mode.matches(value, companion.getNormal())) {
      return 1;
    }
    return 0;
  }

  public static final int toHyphenStrategyImpl(int value) {
    HyphenStrategyValues.Companion companion = HyphenStrategyValues.Companion;
    // Only normal gives 1; none and any unmatched value give 0.
    if (HyphenStrategyValues.matches(value, companion.getNone())) {
      return 0;
    }
    if (HyphenStrategyValues.matches(value, companion.getNormal())) {
      return 1;
    }
    return 0;
  }
}
