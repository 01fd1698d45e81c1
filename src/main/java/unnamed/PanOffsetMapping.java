package unnamed;

/**
 * Raw offset 10 lies after both separators, so originalToTransformed(10) = 12, and
 * transformedToOriginal(12) = 10.
 */
public final class PanOffsetMapping implements androidx.compose.ui.text.input.OffsetMapping {

  // Position in the separated text to position in the raw text.
  @Override public int transformedToOriginal(int offset) {
    if (offset <= 4) return offset;
    if (offset <= 11) return offset - 1;
    return offset - 2;
  }

  // Position in the raw text to position in the separated text.
  @Override public int originalToTransformed(int offset) {
    if (offset <= 3) return offset;
    if (offset <= 9) return offset + 1;
    return offset + 2;
  }

}
