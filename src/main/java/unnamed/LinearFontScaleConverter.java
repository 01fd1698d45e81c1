/*
 * A font-scale converter that maps sp to dp with one multiplier and compares instances by that
 * multiplier.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
   public final float fontScale;

   public LinearFontScaleConverter(float fontScale) {
      this.fontScale = fontScale;
   }

   /**
    * Linear scaling. With fontScale 1.5, convertSpToDp(10) = 15 and convertDpToSp(15) = 10. With
    * fontScale 0, convertDpToSp yields infinity or NaN.
    */
   @Override
   public float convertSpToDp(float f) {
      return f * this.fontScale;
   }

   @Override
   public float convertDpToSp(float f) {
      return f / this.fontScale;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof LinearFontScaleConverter)) return false;
      LinearFontScaleConverter that = (LinearFontScaleConverter)o;
      // Float.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0. This matches
      // Float.hashCode, so equal objects get equal hashes.
      return Float.compare(this.fontScale, that.fontScale) == 0;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.fontScale);
   }

   @Override
   public String toString() {
      return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
   }
}
