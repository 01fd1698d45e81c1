/*
 * Parses a whitespace-separated style value into int codes for mark shape, mark fill and position.
 * parse trims and lower-cases the line, splits it into a token set and hands the set to
 * parseTokens. parseTokens intersects the tokens with fixed keyword sets, and when several
 * keywords of one kind appear, the winner follows the keyword set's own order.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

/** Cue text styling */
public final class CueStyle {
  public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");

  public static final ImmutableSet<String> NONE_VALUES = ImmutableSet.of("auto", "none");
  public static final ImmutableSet<String> MARK_SHAPES = ImmutableSet.of("dot", "sesame", "circle");
  public static final ImmutableSet<String> MARK_FILLS = ImmutableSet.of("filled", "open");
  public static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");

  /**
   * AUTO means "auto" was given or no shape or fill keyword appeared; NONE means "none" was given.
   */
  public static final int MARK_SHAPE_AUTO = -1;
  public static final int MARK_SHAPE_NONE = 0;
  public static final int MARK_FILL_UNSET = 0;
  public static final int MARK_FILL_FILLED = 1;
  public static final int MARK_FILL_OPEN = 2;
  public static final int MARK_SHAPE_CIRCLE = 1;
  public static final int MARK_SHAPE_DOT = 2;
  public static final int MARK_SHAPE_SESAME = 3;
  public static final int POSITION_BEFORE = 1;
  public static final int POSITION_AFTER = 2;
  public static final int POSITION_OUTSIDE = -2;

  /** Defines cue marks */
  public final int markShape;
  public final int markFill;

  /** Defines location of cue mark in relation to text */
  public final int position;

  public CueStyle(int markShape, int markFill, int position) {
    this.markShape = markShape;
    this.markFill = markFill;
    this.position = position;
  }

  /** Parses the specified style value into a cue style */
  public static CueStyle parse(String styleLine) {
    // Null, empty or whitespace-only input yields null, not a default style.
    if (styleLine == null) return null;
    styleLine = Ascii.toLowerCase(styleLine.trim());
    if (styleLine.isEmpty()) return null;

    // Duplicate tokens collapse into one entry; unknown tokens match no keyword set and are
    // ignored.
    ImmutableSet<String> tokens = ImmutableSet.copyOf(TextUtils.split(styleLine, WHITESPACE_PATTERN));
    return parseTokens(tokens);
  }

  public static CueStyle parseTokens(ImmutableSet<String> tokens) {
    // Find explicit position
    String posToken = Iterables.getFirst(Sets.intersection(POSITIONS, tokens), "outside");
    // With several position keywords the first in POSITIONS order wins: "after" beats "before",
    // which beats "outside". With no position keyword the default is "outside".
    int position;
    switch (posToken) {
      case "outside": position = POSITION_OUTSIDE; break;
      case "after": position = POSITION_AFTER; break;
      case "before": position = POSITION_BEFORE; break;
      default /* unreachable */: position = POSITION_BEFORE;
    }

    // When 'none' or 'auto' is found, ignore any other specified parms
    Set<String> noneMatches = Sets.intersection(NONE_VALUES, tokens);
    // "none" or "auto" discards any fill and shape tokens but keeps the position. If both appear,
    // "auto" wins because NONE_VALUES lists it first.
    if (!noneMatches.isEmpty()) {
      String token = noneMatches.iterator().next();
      int markShape = token.equals("none") ? MARK_SHAPE_NONE : MARK_SHAPE_AUTO;
      return new CueStyle(markShape, MARK_FILL_UNSET, position);
    }

    // Find all explicit tokens
    Set<String> fillMatches = Sets.intersection(MARK_FILLS, tokens);
    Set<String> shapeMatches = Sets.intersection(MARK_SHAPES, tokens);

    // No explicit mark style
    if (fillMatches.isEmpty() && shapeMatches.isEmpty()) {
      // A value that has only a position, or nothing recognised, gets an automatic shape with the
      // fill unset.
      return new CueStyle(MARK_SHAPE_AUTO, MARK_FILL_UNSET, position);
    }

    // Tokens found - extract values
    String fillToken = Iterables.getFirst(fillMatches, "filled");
    // A missing fill defaults to filled; when both fills are given, "filled" wins by MARK_FILLS
    // order.
    int markFill;
    switch (fillToken) {
      case "filled": markFill = MARK_FILL_FILLED; break;
      case "open": markFill = MARK_FILL_OPEN; break;
      default /* unreachable */: markFill = MARK_FILL_FILLED;
    }

    String shapeToken = Iterables.getFirst(shapeMatches, "circle");
    // A missing shape defaults to circle; among several shapes the order is dot, sesame, circle.
    // For example, "open sesame after" gives shape 3, fill 2 and position 2.
    int markShape;
    switch (shapeToken) {
      case "dot": markShape = MARK_SHAPE_DOT; break;
      case "sesame": markShape = MARK_SHAPE_SESAME; break;
      case "circle": markShape = MARK_SHAPE_CIRCLE; break;
      default /* unreachable */: markShape = MARK_SHAPE_CIRCLE;
    }
    return new CueStyle(markShape, markFill, position);
  }
}
